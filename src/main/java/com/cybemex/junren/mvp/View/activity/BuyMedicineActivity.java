/*
 * Shows the doctor's list of patients who still need to buy medicine, and lets the doctor open a
 * chat with a patient or send that patient a purchase reminder. initData starts the list load
 * through VerificationPresenter using the doctor id from shared preferences. onResult or onError
 * then fills the shared members list or shows the empty placeholder. The adapter holds that same
 * list instance, so in-place updates plus notifyDataSetChanged refresh the rows. selectedPosition
 * connects a reminder tap to the later onMessageSent toast. Both presenters are detached in
 * onDestroy.
 */
package com.cybemex.junren.mvp.View.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.adapter.ByDrugListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.SendMessageResultModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.View.callback.ReturnSimpleCallback;
import com.cybemex.junren.mvp.View.callback.SendMessageCallback;
import com.cybemex.junren.mvp.presenter.MessageSendPresenter;
import com.cybemex.junren.mvp.presenter.VerificationPresenter;
import com.cybemex.junren.utils.TimestampAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class BuyMedicineActivity extends BaseActivity implements View.OnClickListener, ByDrugListAdapter.OnDrugItemClickListener, SendMessageCallback, ReturnSimpleCallback {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;   //标题栏返回按钮
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.by_drug_list)
    RecyclerView mBydruglist;
    @BindView(R.id.no_data_rl)
    RelativeLayout noDataRl;

    private ByDrugListAdapter drugListAdapter;

    /**
     * Created once in initData and handed to the adapter; afterwards it is only cleared and
     * refilled, never replaced, so the adapter and this activity always see the same rows.
     */
    private List<WzMember> members;

    private VerificationPresenter listPresenter;

    private MessageSendPresenter sendPresenter;

    /**
     * Index of the row whose reminder is in flight; -1 until the first reminder tap.
     */
    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_medicine;
    }

    @Override
    protected void initData() {

        selectedPosition = -1;

        members = new ArrayList<>();

        listPresenter = new VerificationPresenter(this);
        // This dialog is dismissed in onResult or onError, whichever the list load reports.
        showLoading("加载中...");
        // The doctor id is read from shared preferences under "doctor_id"; the same key is reused
        // when sending reminders.
        listPresenter.loadBuyDrugsMembers(SharedPreferencesUtil.getString("doctor_id", this));

        sendPresenter = new MessageSendPresenter(this);
    }

    @Override
    protected void initView() {

        mTitleName.setText("待购药");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));

        initRecyclerView();

    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from both presenters created in initData.
        listPresenter.detachView();
        sendPresenter.detachView();
    }

    private void initRecyclerView() {
        mBydruglist.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBydruglist.setLayoutManager(llm);

        // The adapter receives the members list itself, not a copy of it.
        drugListAdapter = new ByDrugListAdapter(this, members);
        drugListAdapter.setListener(this);
        mBydruglist.setAdapter(drugListAdapter);
    }

    /**
     * 跳转 chatActivity
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // position indexes members directly, because the adapter displays that same list in the
        // same order.
        WzMember model = members.get(position);
        Intent intent = new Intent(this, ChatActivity.class);
        // The lowercased hxid set in onResult becomes the chat userId; the whole WzMember also
        // travels as a Serializable extra.
        intent.putExtra("userId", model.getHxid());
        intent.putExtra("chat_user_name", model.getName());
        intent.putExtra("wz_member_model", model);
        startActivity(intent);
    }

    /**
     * 点击提醒购药
     * @param position
     */
    @Override
    public void onFollowUpClick(int position) {
        // The position is stored before the asynchronous send so onMessageSent can name the
        // patient once the reply arrives.
        selectedPosition = position;
        showLoading("请稍后...");
        String openId = members.get(position).getOpenid();
        Log.i("lpg", " openId = " + openId);
        // Doctor name and id come from shared preferences; the row's recipe id and member id are
        // both sent as strings.
        sendPresenter.sendWithRecipeId(null, "10", SharedPreferencesUtil.getString("doctor_name", this),
                SharedPreferencesUtil.getString("doctor_id", this), String.valueOf(members.get(position).getRecipeid()),
                openId, members.get(position).getId().toString());
    }

    /**
     * 获取待购药
     * @param model
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onResult(ReturnModel model) {
        // The loading dialog closes whether or not the server reports success.
        dismissLoading();
        Log.i("BuyMedicineActivity", " Message : " + model.getMessage());
        Log.i("BuyMedicineActivity", " Code : " + model.getCode());
        // On a failure flag, members keeps its previous rows and the visibility check below runs
        // on those.
        if (model.getIssuccess()) {
            // Timestamp fields go through TimestampAdapter, and other date fields are parsed with
            // the pattern yyyy-MM-dd HH:mm:ss.
            Gson gson = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            String objt = model.getObject();
            // The anonymous TypeToken subclass keeps the generic type List<WzMember>, so Gson
            // builds WzMember objects rather than maps.
            List<WzMember> bydrugmembers = gson.fromJson(objt, new TypeToken<List<WzMember>>() {}.getType());

            // Each hxid is lowercased in place; for example "AbC12" becomes "abc12" before it is
            // used as a chat id.
            for (int i = 0; i < bydrugmembers.size(); i++) {
                WzMember temp = bydrugmembers.get(i);
                bydrugmembers.get(i).setHxid(temp.getHxid().toLowerCase());
            }

            // The list is cleared and refilled instead of reassigned, so the adapter's reference
            // stays valid.
            members.clear();
            members.addAll(bydrugmembers);
        }

        // With one or more rows the list is shown and refreshed; with zero rows the no-data layout
        // replaces it.
        if (members.size() > 0) {
            noDataRl.setVisibility(View.GONE);
            mBydruglist.setVisibility(View.VISIBLE);

            drugListAdapter.notifyDataSetChanged();
        } else {
            noDataRl.setVisibility(View.VISIBLE);
            mBydruglist.setVisibility(View.GONE);
        }
    }

    /**
     * 获取待购药失败
     * @param failMsg
     */
    @Override
    public void onError(String failMsg) {
        dismissLoading();
        // Any load error shows the empty placeholder, even if rows were loaded earlier.
        noDataRl.setVisibility(View.VISIBLE);
        mBydruglist.setVisibility(View.GONE);
        Log.i("BuyMedicineActivity", " getBuyDrugsMemberListFail :" + failMsg);
    }

    @Override
    public void onMessageSent(SendMessageResultModel sendMessageResultModel) {
        dismissLoading();
        Log.i("BuyMedicineActivity", " sendMessageSuccess result: " + sendMessageResultModel.getResult());
        // The patient's name is taken from the row remembered in selectedPosition.
        showToast("已提醒患者 " + members.get(selectedPosition).getName() + " 购药");
    }

    /**
     * 消息提醒失败
     * @param failMsg
     */
    @Override
    public void onSendError(String failMsg) {
        dismissLoading();
        // selectedPosition is not reset here, so the next reminder tap simply overwrites it.
        showToast("消息发送异常，请重试");
        Log.i("BuyMedicineActivity", " sendMessageFail failMsg : " + failMsg);
    }
}

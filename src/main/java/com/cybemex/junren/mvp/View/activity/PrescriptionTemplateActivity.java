/*
 * Shows the drug types as prescription template categories and opens the template list for the one
 * the user taps. initData creates a DrugTypesPresenter, registers it, shows a loading dialog and
 * requests the types. The presenter answers through the DrugsTypesCallback methods.
 * onDrugTypesLoaded hides the dialog, keeps the list in drugsTypes and builds the RecyclerView,
 * while onError only logs and hides the dialog. Taps come back from TemplateListAdapter as
 * positions in that same list, and onItemClick turns them into Intent extras.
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
import com.cybemex.junren.adapter.TemplateListAdapter;
import com.cybemex.junren.base.BaseActivity;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.View.callback.DrugsTypesCallback;
import com.cybemex.junren.mvp.presenter.DrugTypesPresenter;

import java.util.List;

public class PrescriptionTemplateActivity extends BaseActivity implements View.OnClickListener, TemplateListAdapter.OnItemClickListener,DrugsTypesCallback {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.title_parent)
    RelativeLayout titleparent;
    @BindView(R.id.template_list_recycler)
    RecyclerView mTemplatelistrecycler;
    /**
     * Created anew on every successful load and null until the first one.
     */
    private TemplateListAdapter adapter;

    /**
     * This is the same list handed to the adapter, so an adapter position indexes it directly; it
     * is set only in onDrugTypesLoaded.
     */
    private List<WzDrugsTypesModel> drugsTypes;
    private DrugTypesPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_template;
    }

    @Override
    protected void initData() {
        presenter = new DrugTypesPresenter(this);
        setPresenter(presenter);
        showLoading("加载中...");
        presenter.loadDrugTypes();
    }

    @Override
    protected void initView() {
        mTitleName.setText("选择药方模板类型");
        title_right_text.setVisibility(View.GONE);
        ivback.setImageResource(R.drawable.back_icon);
        titleparent.setBackground(getResources().getDrawable(R.color.white));
    }

    /**
     * Builds a vertical, non-reversed list. setHasFixedSize tells the RecyclerView that its own
     * size does not depend on the adapter's contents. The activity registers itself as the item
     * listener so that taps reach onItemClick.
     */
    private void setupRecycler(List<WzDrugsTypesModel> drugsTypes) {
        mTemplatelistrecycler.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager =
                new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false);
        mTemplatelistrecycler.setLayoutManager(mLinearLayoutManager);
        adapter = new TemplateListAdapter(drugsTypes, this);
        adapter.setListener(this);
        mTemplatelistrecycler.setAdapter(adapter);
    }

    /**
     * The view binding wires this to iv_back through a debounced listener; any other id falls to
     * the default and does nothing.
     */
    @OnClick({   R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }


    @Override
    public void onItemClick(int pos) {
        Intent intent = new Intent(PrescriptionTemplateActivity.this, MedicineStateTemplateListActivity.class);
        // The id and alias are sent as strings and the name as-is, all read from one element; a
        // tap at position 2 sends the three values of drugsTypes.get(2).
        intent.putExtra("medicine_template_id", drugsTypes.get(pos).getId().toString());
        intent.putExtra("medicine_template_code", drugsTypes.get(pos).getAlias().toString());
        intent.putExtra("medicine_template_name", drugsTypes.get(pos).getName());
        startActivity(intent);
    }

    @Override
    public void onDrugTypesLoaded(List<WzDrugsTypesModel> drugsTypes) {
          dismissLoading();
        // Stored before setupRecycler so that onItemClick indexes the same list the adapter
        // displays.
        this.drugsTypes = drugsTypes;
        setupRecycler(drugsTypes);
    }

    @Override
    public void onError(String msg) {
        // On failure the list is left as it was, and the log line is the only record of the
        // message.
        Log.i("PrescriptionTemplate"," getDrugsTypeListFail failMsg:"+msg);
        dismissLoading();

    }
}

package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.CounselingListModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.DateUtils2;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 对话列表
 */

public class ConversationListAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {


    private List<CounselingListModel> counselingList;
    private Context context;
    private ConversationItemClickListener itemClickListener;


    /**
     * The list is kept as passed, not copied, and getItemCount reads its size on every call. After
     * changing the list, the caller must notify the adapter.
     */
    public ConversationListAdapter(Context context, List<CounselingListModel> counselingList){
        this.context = context;
        this.counselingList = counselingList;
    }

    public void setItemClickListener(ConversationItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return counselingList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder)holder;

        // Conversation and member come from the same list entry, so each row's chat state and
        // patient profile always stay paired.
        EMConversation conversation = counselingList.get(position).getConversation();
        WzMember member = counselingList.get(position).getWzMember();


        EMMessage emMessage = conversation.getLastMessage();
        int msgCount = conversation.getUnreadMsgCount();

        // Zero unread hides the bubble. Any count above 99 is capped, so 150 unread shows "99+",
        // while 7 shows "7".
        if (msgCount == 0){
            myViewHolder.messageBubbleTv.setVisibility(View.GONE);
        }else{
            myViewHolder.messageBubbleTv.setVisibility(View.VISIBLE);
            if (msgCount > 99) {
                myViewHolder.messageBubbleTv.setText("99+");
            } else {
                myViewHolder.messageBubbleTv.setText(msgCount + "");
            }
        }

        EMMessage.Type type = emMessage.getType();
        if (type == EMMessage.Type.TXT){
            Map<String, Object> ext = emMessage.ext();
            String value = null;
            // Only an ext "type" entry decides the preview label. A missing ext map or a missing
            // key leaves value null, and the row falls through to the raw text body.
            if ( ext != null && ext.get("type") != null){
                value = ext.get("type").toString();
            }

            if ( value != null && "type_person_infor".equals(value)){
                myViewHolder.messageLast.setText("患者资料");
            }else if ( value != null && "type_sub_wzd".equals(value)){
                myViewHolder.messageLast.setText("患者问诊单");
            }else if ( value != null && "type_make_prescription".equals(value)){
                myViewHolder.messageLast.setText("已发送调理方案");
            }else if ( value != null && "type_upload_image".equals(value)){
                myViewHolder.messageLast.setText("患者已上传舌照面照");
            }else if ( value != null && "type_fill_in_wzd".equals(value)){
                myViewHolder.messageLast.setText("系统提示：您向患者发送了问诊单");
            }else if ( value != null && "type_remind_upload_image".equals(value)){
                myViewHolder.messageLast.setText("系统提示：您已提醒患者上传舌照面照");
            }else if ( value != null && "type_invitation_evaluate".equals(value)){
                myViewHolder.messageLast.setText("系统提示：您已邀请患者进行评价");
            }
            else if ( value != null && "type_finish_conversation".equals(value)){
                myViewHolder.messageLast.setText("系统提示：您已结束对话");
            }
            else if (value != null && "type_education_article".equals(value)){
                myViewHolder.messageLast.setText("医生推荐了一篇文章");
            }
            else if (value != null && "type_visit_info".equals(value)){
                myViewHolder.messageLast.setText("坐诊信息");
            }else if (value != null && "type_person_audio".equals(value)) {
                myViewHolder.messageLast.setText("语言信息");
            } else if (value != null && "type_remind_buy_medicine".equals(value)){
                myViewHolder.messageLast.setText("已提醒患者购药");
            } else {
                // This is reached for plain text, and also for any ext type not listed above, so a
                // new custom type shows its raw body until a label is added here.
                EMTextMessageBody textMessageBody = (EMTextMessageBody) emMessage
                        .getBody();
                myViewHolder.messageLast.setText(textMessageBody.getMessage());
            }

        } else if (type == EMMessage.Type.IMAGE){
            myViewHolder.messageLast.setText("图片信息");
        } else if (type == EMMessage.Type.VOICE){
            myViewHolder.messageLast.setText("语言信息");
        }

        myViewHolder.conversationListName.setText(member.getName());

        myViewHolder.conversationListTime.setText(DateUtils2.formatTime(new Date(emMessage.getMsgTime())));

        // Rows are recycled, so the position tag is rewritten on every bind. onClick reads it back
        // as an Integer.
        myViewHolder.itemView.setTag(position);

        // Only sex == 1 selects the boy icon. Every other value, including unknown ones, uses the
        // girl icon.
        if (member.getSex() == 1){
            Glide.with(context).load(member.getPhoto()).placeholder(context.getResources().getDrawable(R.drawable.txl_boy_icon)).error(context.getResources().getDrawable(R.drawable.txl_boy_icon)).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CircleImageTransform(context)}).into(myViewHolder.mPatientIconIv);
        }else{
            Glide.with(context).load(member.getPhoto()).placeholder(context.getResources().getDrawable(R.drawable.txl_girl_icon)).error(context.getResources().getDrawable(R.drawable.txl_girl_icon)).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CircleImageTransform(context)}).into(myViewHolder.mPatientIconIv);
        }


        // The tag is hidden first so a recycled row cannot keep the previous patient's badge when
        // asktype is neither 1 nor 2.
        myViewHolder.askTagIv.setVisibility(View.GONE);
        // getAskstatus is checked for null before unboxing. Only status 1 can show a badge.
        if (member.getAskstatus() != null && member.getAskstatus() == 1) {
            if (member.getAsktype() == 1){
                myViewHolder.askTagIv.setVisibility(View.VISIBLE);
                myViewHolder.askTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.picture_ask_going));
            }else if (member.getAsktype() == 2){
                myViewHolder.askTagIv.setVisibility(View.VISIBLE);
                myViewHolder.askTagIv.setImageDrawable(context.getResources().getDrawable(R.drawable.phone_ask_going));
            }
        }else{
            myViewHolder.askTagIv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until setItemClickListener has been called.
        if (itemClickListener != null){
            itemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout root's params. The explicit RecyclerView
        // params below make each row fill the width and wrap its height.
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_list_item,null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        viewHolder.setLayoutParams(layoutParams);
        // One listener is registered per created row, not per bind. The position comes from the
        // tag set in onBindViewHolder.
        viewHolder.setOnClickListener(this);
        return new MyViewHolder(viewHolder);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.conversation_list_name)
        TextView conversationListName;
        @BindView(R.id.conversation_list_time)
        TextView conversationListTime;
        @BindView(R.id.message_last)
        TextView messageLast;
        @BindView(R.id.patient_icon_iv)
        ImageView mPatientIconIv;
        @BindView(R.id.ask_tag_iv)
        ImageView askTagIv;
        @BindView(R.id.message_bubble_tv)
        TextView messageBubbleTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(MyViewHolder.this,itemView);

        }
    }

    /**
     * Receives the adapter position taken from the clicked row's tag.
     */
    public interface ConversationItemClickListener{
        void onItemClick(int position);
    }
}

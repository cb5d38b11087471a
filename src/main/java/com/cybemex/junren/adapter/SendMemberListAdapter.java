/*
 * Lists WzMember entries with name, age and an avatar photo, and reports taps to a
 * SendMemberActionListener with the tapped view, a ClickType and the row position.
 * onCreateViewHolder inflates send_member_item and registers the adapter as the row's click
 * handler. onBindViewHolder writes the position to the row's tag, fills the texts and starts a
 * Glide load for the photo. onClick reads the tag and picks the ClickType from the clicked view's
 * id, and the member list and context are kept by reference.
 */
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
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.utils.CircleImageTransform;

import java.util.List;

public class SendMemberListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<WzMember> members;
    private Context context;
    /**
     * Tells the listener whether the tap came from the delete_group view (PRACTISE) or from any
     * other view (ITEM).
     */
    public enum ClickType{
        ITEM, PRACTISE
    }

    public SendMemberListAdapter(List<WzMember> members, Context context) {
        this.members = members;
        this.context = context;
    }

    class SendMemberListViewHolder extends RecyclerView.ViewHolder {
        public SendMemberListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.patient_age)
        TextView age;

        @BindView(R.id.tx_img)
        ImageView tx;
    }

    /**
     * Null until setOnItemActionListener is called; taps are dropped while it is null.
     */
    private SendMemberActionListener listener;

    public void setOnItemActionListener(SendMemberActionListener listener) {
        this.listener = listener;
    }

    public interface SendMemberActionListener {
        void onItemAction(View v, ClickType type, int pos);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SendMemberListViewHolder h = (SendMemberListViewHolder) holder;
        h.itemView.setTag(position);
        h.name.setText(members.get(position).getName());
        // The default age unit 岁 (years) is replaced by the member's own unit when that is
        // non-null and non-empty; age 3 with no unit shows "3岁".
        String str = "岁";
        if (members.get(position).getAgeunit() != null && !"".equals(members.get(position).getAgeunit())){
            str = members.get(position).getAgeunit();
        }
        // String concatenation would print a null age as "null" before the unit.
        h.age.setText(members.get(position).getAge()+str);
        // Sex 1 gets the boy images; null and every other value fall through to the girl images.
        if (members.get(position).getSex() != null && members.get(position).getSex() == 1) {
            h.tx.setImageDrawable(context.getResources().getDrawable(R.drawable.boy));
            // Glide shows the boy icon as placeholder while loading and again on error, and runs
            // the loaded image through CircleImageTransform before putting it into tx.
            Glide.with(context).load(members.get(position).getPhoto()).placeholder(context.getResources().getDrawable(R.drawable.txl_boy_icon)).error(context.getResources().getDrawable(R.drawable.txl_boy_icon))
                    .bitmapTransform(new Transformation[]{new CircleImageTransform(context)}).into(h.tx);
        } else {
            h.tx.setImageDrawable(context.getResources().getDrawable(R.drawable.girl));
            // Same load as the boy branch, but with the girl icon as placeholder and error image.
            Glide.with(context).load(members.get(position).getPhoto()).placeholder(context.getResources().getDrawable(R.drawable.txl_girl_icon)).error(context.getResources().getDrawable(R.drawable.txl_girl_icon))
                    .bitmapTransform(new Transformation[]{new CircleImageTransform(context)}).into(h.tx);
        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Requires the Integer tag written in onBindViewHolder; the tag is read even when no
        // listener is set.
        int pos = (int) v.getTag();
        if (listener != null) {
            // The clicked view's id decides the type: delete_group gives PRACTISE, and any other
            // id gives ITEM.
            switch (v.getId()) {
                case R.id.delete_group:
                    listener.onItemAction(v, ClickType.PRACTISE, pos);
                    break;
                default:
                    listener.onItemAction(v, ClickType.ITEM, pos);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only this inflated root view gets the adapter as its click handler.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_member_item, parent, false);
        v.setOnClickListener(this);
        SendMemberListViewHolder holder = new SendMemberListViewHolder(v);
        return holder;
    }
}

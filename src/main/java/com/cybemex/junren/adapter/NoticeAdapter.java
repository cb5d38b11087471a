/*
 * Lists notices with their text, time and a grid of photos. Taps on the row, its update icon or
 * its delete icon go to one NoticeActionListener, with a NoticeAction naming which was hit. The
 * first model in the list is never shown: adapter position p displays items[p + 1], and that
 * shifted index is what every tag, and so every onAction call, carries. onBindViewHolder also
 * sizes the photo grid from the screen and hands the comma-separated photo string to an
 * ImageGridAdapter.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzDoctorNoticeModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<WzDoctorNoticeModel> items;//生命一个通告信息的集合
    private Context context;
    /**
     * Recomputed on every bind from the screen size and passed to ImageGridAdapter.
     */
    private int columnWidth;
    private NoticeAdapter.NoticeActionListener actionListener;
    /**
     * Holds whichever holder was bound last; onBindViewHolder uses it only within one bind.
     */
    private  ArticleListViewHolder holder;
    public NoticeAdapter(List<WzDoctorNoticeModel> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnActionListener(NoticeAdapter.NoticeActionListener actionListener) {
        this.actionListener = actionListener;
    }
    public enum NoticeAction {
        ITEM,//item的点击事件
        UPDATE,//更新图标的点击事件
        DELETE//删除图标的点击事件

    }

    public interface NoticeActionListener {
        void onAction(View view, NoticeAction action, int position);
    }
    @Override
    public int getItemCount() {
        // One less than the list size because the first model is skipped; a list of 4 notices
        // gives 3 rows.
        return items.size()-1;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        holder = (ArticleListViewHolder) viewHolder;
        // Rows after the first get a 10 pixel top margin; the first row is set to 0 so a recycled
        // holder does not keep the gap.
        if(position !=0){
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params1.setMargins(0, 10, 0, 0);//求出子视图在容器视图中的布局参数，并重新设置子视图的布局参数
            holder.top.setLayoutParams(params1);
        }else {
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params1.setMargins(0, 0, 0, 0);//求出子视图在容器视图中的布局参数，并重新设置子视图的布局参数
            holder.top.setLayoutParams(params1);
        }
        // Tags hold position + 1, the index into items, so onClick passes the model index straight
        // on.
        holder.itemView.setTag(position+1);
        holder.Articlename.setText(items.get(position+1).getNotice());
        holder.delete.setTag(position+1);
        holder.delete.setOnClickListener(this);
        holder.update.setTag(position+1);
        holder.update.setOnClickListener(this);
        holder.mGridView.setTag(position+1);
        // 第一步
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenDensity = context.getResources().getDisplayMetrics().densityDpi;
        // Integer screen width in inches: 1080 px at 480 dpi gives 2.
        int mCoiumnCount = screenWidth/screenDensity;
        // 第二步
        if (mCoiumnCount < 3){
            // At least three columns: the 2 from a 1080 px, 480 dpi screen becomes 3.
            mCoiumnCount = 3;
        }
        holder.mGridView.setNumColumns(mCoiumnCount);
        // 第三步
        int totalWidth = screenWidth- context.getResources().getDimensionPixelOffset(R.dimen.space_size)*(mCoiumnCount-1);
        columnWidth = totalWidth/mCoiumnCount;
        String str = items.get(position+1).getPhoto();
        //时间格式化
        DateFormat dateFormat1 = new SimpleDateFormat("yyyy年MM月dd ");
        DateFormat dateFormat2 = new SimpleDateFormat("HH:mm:ss");
        // ctime is formatted with no null check, giving the date part and then the time part in
        // the default locale and time zone.
        holder.time.setText(dateFormat1.format(items.get(position+1).getCtime())+dateFormat2.format(items.get(position+1).getCtime()));
        // 判断是否为空
        if(str != null && !str.equals("")){
            String delim = ",";//分隔符：,
            // split takes a regex, but a comma has no special meaning there; each piece becomes
            // one grid entry.
            String[] arr = str.split(delim);//使用 split(String regex) 方法
            ArrayList<String> list = new ArrayList<>(Arrays.asList(arr));
            holder.mGridView.setAdapter(new ImageGridAdapter(list,columnWidth,context));
        }else {
            // Clearing the adapter keeps a recycled row from showing the previous notice's photos.
            holder.mGridView.setAdapter(null);
        }

    }

    @Override
    public void onClick(View v) {
        // Each clickable view carries the items index as its tag; delete and update are matched by
        // id, and anything else, such as the row view, is reported as ITEM.
        int position = (int) v.getTag();
        if (actionListener != null) {
            switch (v.getId()) {
                case R.id.delete:
                    actionListener.onAction(v, NoticeAction.DELETE, position);
                    break;
                case R.id.update:
                    actionListener.onAction(v, NoticeAction.UPDATE, position);
                    break;
                default:
                    actionListener.onAction(v, NoticeAction.ITEM, position);
                    break;
            }
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item, parent, false);
        view.setOnClickListener(this);
        return new ArticleListViewHolder(view);
    }
    class ArticleListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView Articlename;
        @BindView(R.id.update)
        ImageView update;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.gv)
        GridView mGridView;
        @BindView(R.id.textView8)
        TextView time;
        @BindView(R.id.top)
        LinearLayout top;

        public ArticleListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

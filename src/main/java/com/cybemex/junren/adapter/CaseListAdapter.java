/*
 * A RecyclerView adapter that shows a patient header row followed by one row per consultation
 * record. Position 0 uses view type 1 and is filled from member. Every later position p uses type
 * 2 and is filled from models.get(p - 1). Each record row hosts a nested, non-scrolling list
 * driven by DoctorSolutionListAdapter with that record's recipes. A tap on a record's detail
 * layout reaches the registered listener with the record index, not the adapter position.
 * getItemViewType and onCreateViewHolder must agree on the codes 1 and 2, because onBindViewHolder
 * casts holders by position.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzAskSituationModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.utils.CircleImageTransform;
import com.cybemex.junren.utils.DateUtils;

import java.sql.Date;
import java.util.List;

public class CaseListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * getItemCount calls size on this list, so it must not be null. An empty list still yields the
     * header row.
     */
    private List<WzAskSituationModel> models;
    private Context context;
    private OnItemClickListener listener;
    /**
     * May be null; the header row's views are then left unfilled.
     */
    private WzMember member;

    public CaseListAdapter(List<WzAskSituationModel> models, WzMember member, Context context) {
        this.models = models;
        this.context = context;
        this.member = member;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. With three records the count is 4, and positions 1 to 3
        // map to records 0 to 2.
        return models.size() + 1;
    }

    // 1: patient header, 2: consultation record
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {//游客基本信息
            PatientDetailHeadViewHolder viewHolder = (PatientDetailHeadViewHolder) holder;
            //游客基本信息
            if (member != null) {
                viewHolder.patient_name_tv.setText(member.getName());
                String sex = "";
                // Sex code 2 selects the woman placeholder and the label 女. Any other value,
                // including null, selects the other placeholder, with 男 only for a non-null code
                // and an empty label for null.
                if (member.getSex() != null && member.getSex() == 2) {
                    // Glide loads the photo, shows the placeholder while loading and on error, and
                    // crops the result to a circle.
                    Glide.with(context).load(member.getPhoto())
                            .placeholder(context.getResources().getDrawable(R.drawable.member_woman_icon)).error(context.getResources().getDrawable(R.drawable.member_woman_icon))
                            .transform(new CircleImageTransform(context)).into(viewHolder.patient_icon_iv);
                    sex = "女";
                } else {
                    if (member.getSex() == null) {
                        sex = "";
                    } else {
                        sex = "男";
                    }
                    Glide.with(context).load(member.getPhoto())
                            .placeholder(context.getResources().getDrawable(R.drawable.member_mess_icon)).error(context.getResources().getDrawable(R.drawable.member_mess_icon))
                            .transform(new CircleImageTransform(context)).into(viewHolder.patient_icon_iv);
                }
                String age = "", ageunit = "";
                // A null age shows as 0 and a null unit as 岁, so age 5 with no unit reads 5岁.
                age = (member.getAge() == null ? "0" : member.getAge().toString());
                ageunit = (member.getAgeunit() == null ? "岁" : member.getAgeunit());
                String pProvincename = "";
                WzAskSituationModel model;
                // The province is taken from the first consultation record rather than from the
                // member, and is empty when there are no records. With that, the line reads for
                // example 女 · 30岁 · followed by the province.
                if (models != null && models.size() > 0 && (model = models.get(0)) != null) {
                    pProvincename = (model.getpProvincename() == null ? "" : model.getpProvincename());
                }
                String content = sex + " · " + age + ageunit + " · " + pProvincename;
                viewHolder.patient_info_tv.setText(content);
                // Height and weight are written only when present; otherwise the view's current
                // text is left as it is.
                if (member.getHeight() != null) {
                    viewHolder.patient_height_tv.setText(member.getHeight() + "cm");
                }
                if (member.getWeight() != null) {
                    viewHolder.patient_weight_tv.setText(member.getWeight() + "kg");
                }
                viewHolder.patient_special_period_tv.setText(member.getPeriod());
                viewHolder.allergic_history_tv.setText(member.getAllergy() == null ? "无" : member.getAllergy());
                viewHolder.patient_anamnesis_tv.setText(member.getIllness() == null ? "无" : member.getIllness());
            }

        } else {//问诊列表
            WzDetailListViewHolder viewHolder = (WzDetailListViewHolder) holder;
            // The tag holds the record index (position minus one), which onClick reads back and
            // passes to the listener.
            viewHolder.read_me_detail_ll.setTag(position - 1);
            viewHolder.read_me_detail_ll.setOnClickListener(this);
            WzAskSituationModel model = models.get(position - 1);
            // The 开方 suffix is added only when DateUtils.formatDateTime returns non-null text;
            // otherwise the time line is empty.
            String ctime = DateUtils.formatDateTime(model.getCtime());
            String time = ctime == null ? "" : ctime + "    开方";
            viewHolder.time_tv.setText(time);
            String readme = model.getReadme() == null ? "" : model.getReadme();
            viewHolder.read_me_tv.setText(readme);
            String year = "";
            // The year label is the first four characters of either today's date formatted by
            // DateUtils.formatDate, when there is no ctime, or the formatted time text.
            // substring(0, 4) needs at least four characters.
            if (model.getCtime() == null) {
                year = DateUtils.formatDate(new Date(System.currentTimeMillis())).substring(0, 4);
            } else {
                year = time.substring(0, 4);
            }
            viewHolder.year_tv.setText(year);
            String name = model.getName() == null ? "" : model.getName();
            String sex  = "";
            if (model.getSex() != null) {
                // Here code 1 gives 男 and any other non-null code gives 女, unlike the header,
                // where 2 means 女. A null code leaves the label blank.
                sex = model.getSex() == 1 ? "男" : "女";
            }
            String ageunit = "";
            int age = model.getAge() == null ? 0 : model.getAge();
            ageunit = model.getAgeunit() == null ? "岁" : model.getAgeunit();
            String content = name + " · " + sex + " · " + age + ageunit;

            // The line is cleared only when name, age and unit are all null. Otherwise missing
            // parts fall back: a null name with age 3 and no unit gives " · 男 · 3岁".
            if (model.getName() == null && model.getAge() == null && model.getAgeunit() ==null )
                viewHolder.patient_info_tv.setText("");
            else
                viewHolder.patient_info_tv.setText(content);

            RecyclerView wz_detail_rv = viewHolder.wz_detail_rv;
            wz_detail_rv.setHasFixedSize(true);
            // A new layout manager that refuses vertical scrolling is set on every bind, so the
            // nested rows do not scroll on their own and move with the outer list.
            wz_detail_rv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A fresh adapter is built on each bind from this record's recipes and the shared
            // member.
            DoctorSolutionListAdapter  adapter = new DoctorSolutionListAdapter(context,model.getRecipes(),member);
            wz_detail_rv.setAdapter(adapter);
        }

    }

    @Override
    public void onClick(View view) {
        // Clicks come only from read_me_detail_ll, whose tag onBindViewHolder set to an Integer
        // record index.
        int position = (Integer) view.getTag();
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 1 inflates the header layout, and any other type inflates the record layout.
        if (viewType == 1) {
            // Inflating with the parent but without attaching means the layout_ attributes on the
            // layout's root are applied.
            View viewHead = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.patient_detail_head_view, viewGroup, false);
            viewHolder = new PatientDetailHeadViewHolder(viewHead);
        } else {
            View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.patient_detail_list_item, viewGroup, false);
            viewHolder = new WzDetailListViewHolder(viewItem);
        }
        return viewHolder;
    }

    //头部游客基本信息
    class PatientDetailHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.patient_icon_iv)
        ImageView patient_icon_iv;
        @BindView(R.id.patient_name_tv)
        TextView patient_name_tv;
        @BindView(R.id.patient_info_tv)
        TextView patient_info_tv;
        @BindView(R.id.patient_height_tv)
        TextView patient_height_tv;
        @BindView(R.id.patient_weight_tv)
        TextView patient_weight_tv;
        @BindView(R.id.patient_special_period_tv)
        TextView patient_special_period_tv;
        @BindView(R.id.allergic_history_tv)
        TextView allergic_history_tv;
        @BindView(R.id.patient_anamnesis_tv)
        TextView patient_anamnesis_tv;

        /**
         * ButterKnife.bind fills the annotated fields from itemView through the matching
         * _ViewBinding class.
         */
        public PatientDetailHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //问诊列表
    class WzDetailListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.read_me_detail_ll)
        LinearLayout read_me_detail_ll;
        @BindView(R.id.wz_detail_rv)
        RecyclerView wz_detail_rv;
        @BindView(R.id.read_me_tv)
        TextView read_me_tv;
        @BindView(R.id.year_tv)
        TextView year_tv;
        @BindView(R.id.patient_info_tv)
        TextView patient_info_tv;

        /**
         * Binding here makes the fields usable in onBindViewHolder for the life of the holder.
         */
        public WzDetailListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

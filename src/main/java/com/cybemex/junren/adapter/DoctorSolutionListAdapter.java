/*
 * Shows a member's treatment recipes in a RecyclerView, one row per WzRecipeModel, and opens a
 * detail screen when a row's show-detail text is tapped. onCreateViewHolder inflates the item
 * layout, and the holder binds its views. onBindViewHolder fills the date, the result and a
 * one-line drug summary, and stores the row position as the tag of the detail view. onClick reads
 * that tag back to pick the recipe it passes to MedicalHistoryActivity, together with the member
 * when there is one.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.View.activity.MedicalHistoryActivity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 查看医生调理方案
 */

public class DoctorSolutionListAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {


    private Context context;
    private List<WzRecipeModel> recipes;
    /**
     * Optional, and only attached to the detail intent when non-null.
     */
    private WzMember member;

    public DoctorSolutionListAdapter(Context context, List<WzRecipeModel> recipes,WzMember member){
        this.context = context;
        this.recipes = recipes;
        this.member = member;
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DoctorSolutionListViewHolder viewHolder = (DoctorSolutionListViewHolder)holder;
        // onClick later parses this tag to find the recipe, so it holds the position from the most
        // recent bind of this row.
        viewHolder.show_detail_tv.setTag(position);
        viewHolder.show_detail_tv.setOnClickListener(this);

        WzRecipeModel recipe = recipes.get(position);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (recipe.getCtime() != null){
            // Formatting as yyyy-MM-dd and dropping the first five characters leaves only MM-dd. A
            // null creation time clears the text so that a recycled row does not keep an earlier
            // date.
            String time_str = simpleDateFormat.format(recipe.getCtime()).substring(5);
            viewHolder.time_tv.setText(time_str);
        }else{
            viewHolder.time_tv.setText("");
        }
        viewHolder.diagnosis_tv.setText(recipe.getResult());

        List<WzRecipeDetailsModel> recipeDetails = recipe.getRecipeDetail();
        String diagnosis_str = "";
        for (int i = 0; i < recipeDetails.size(); i ++){
            // Each detail adds its name, total and unit, separated by two spaces. For example,
            // name X, total 10 and unit g add "X  10.0g  ", because a double prints whole totals
            // as 10.0.
            diagnosis_str += recipeDetails.get(i).getDrugsname() + "  " + recipeDetails.get(i).getTotal().doubleValue() + recipeDetails.get(i).getUnit()+"  ";
        }
        viewHolder.therapeutic_tv.setText(diagnosis_str);

    }

    @Override
    public void onClick(View v) {
        Intent intent =  new Intent(context, MedicalHistoryActivity.class);
        if (member != null){
            intent.putExtra("wz_member_model", member);
        }
        intent.putExtra("wz_recipe_model", recipes.get(Integer.parseInt(v.getTag().toString())));
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.patient_detail_wz_item, parent, false);
        return new DoctorSolutionListViewHolder(viewHolder);
    }

    class DoctorSolutionListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.show_detail_tv)
        TextView show_detail_tv;
        @BindView(R.id.diagnosis_tv)
        TextView diagnosis_tv;
        @BindView(R.id.therapeutic_tv)
        TextView therapeutic_tv;

        public DoctorSolutionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(DoctorSolutionListViewHolder.this,itemView);

        }
    }
}

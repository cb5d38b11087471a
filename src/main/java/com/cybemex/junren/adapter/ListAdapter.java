/*
 * Fills a grid of day cells, each with three clickable slot views, from a list of day strings and
 * a list of visit records. For each non-empty cell, onBindViewHolder compares the cell's day
 * number with the reference day of month built from the constructor's year, month and dayOfMonth.
 * For every visit on the same day of month, it then colours and labels the slot views named in the
 * visit's timeslot codes: one colour for days before the reference day and another for the rest.
 * Taps on a slot, or on the whole cell, go through onClick to the SlotClickListener with the
 * cell's position and which part was hit.
 */
package com.cybemex.junren.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.junren.R;
import com.cybemex.junren.mvp.Model.WzDoctorVisitModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * One string per cell. An empty string marks a blank cell; any other value must parse as an
     * int day number.
     */
    private List<String> days;
    private SlotClickListener listener;
    /**
     * Set from the current cell at the start of each non-empty bind and compared with each visit's
     * day of month.
     */
    private int dayNumber;
    /**
     * Recomputed on every bind from year, month and dayOfMonth, and used to carry the parsed
     * result to the formatting step.
     */
    private Date selectedDate;

    private Context context;
    /**
     * A visit is matched to a cell by the day of month of its visit date alone, so month and year
     * are not compared.
     */
    List<WzDoctorVisitModel> visits;

    Integer year;
    Integer month;
    Integer dayOfMonth;

    /**
     * Both lists are kept by reference. days sets the item count and must be non-null, and visits
     * must be non-null once a non-empty cell is bound.
     */
    public ListAdapter(List<String> days, List<WzDoctorVisitModel> visits,Integer year, Integer month, Integer dayOfMonth, Context context) {
        this.days = days;
        this.visits = visits;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.context = context;
    }

    public void setListener(SlotClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        return days.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListViewHolder viewHolder = (ListViewHolder) holder;
        // Holders are recycled, so the three slot views are reset to empty text and the default
        // drawable background before any visit marking; otherwise a reused row would keep the
        // previous cell's marks.
        viewHolder.s.setText("");
        viewHolder.s.setBackground(this.context.getResources().getDrawable(R.drawable.bg_gray_shape));
        viewHolder.x.setText("");
        viewHolder.x.setBackground(this.context.getResources().getDrawable(R.drawable.bg_gray_shape));
        viewHolder.w.setText("");
        viewHolder.w.setBackground(this.context.getResources().getDrawable(R.drawable.bg_gray_shape));
        // The item view's tag feeds the ITEM case of onClick.
        viewHolder.itemView.setTag(position);

        // Pattern d formats the day of month without padding, so the parsed date becomes a plain
        // day-number string.
        SimpleDateFormat format = new SimpleDateFormat("d");

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The built text has no zero padding, which the yyyy-MM-dd parser still accepts, and
            // MM reads month as 1-based. With dayOfMonth 5, the d pattern turns the date back into
            // "5", so todayDay is 5.
            selectedDate = df.parse(year + "-" + month + "-" + dayOfMonth);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String date = format.format(selectedDate);

        viewHolder.day.setText("" +days.get(position) );

        int todayDay = Integer.valueOf(date);


        // Blank cells skip all visit matching and go to the final else, which removes the slot
        // click listeners.
        if(!("").equals(days.get(position))){
            dayNumber = Integer.valueOf(days.get(position));
        // Cells before the reference day use one slot colour; all other cells, including the
        // reference day itself, use the other. With todayDay 5, days 1 to 4 take this branch and
        // day 5 onward take the next.
        if(dayNumber < todayDay) {
            for (int i = 0; i < visits.size(); i++) {
                // getDate is the java.util.Date day-of-month accessor, so only a value from 1 to
                // 31 is compared with the cell's day number.
                int number = visits.get(i).getVisitdate().getDate();//约诊日期
                if(number == dayNumber) {

                String strs = visits.get(i).getTimeslot();
                // A null timeslot yields no codes, leaving the slots as reset above.
                final String[] cs = strs != null ? strs.split(",") : new String[0];
                for (int j = 0; j < cs.length; j++) {
                    // Code 1 marks all three slot views, and codes 2, 3 and 4 mark only the s, x
                    // or w view. For example, a timeslot of "2,4" colours and labels s and w and
                    // leaves x blank. Several matching visits add their marks together, since
                    // nothing is reset between them.
                    if (cs[j].equals("1")) {
                        viewHolder.s.setBackgroundColor(Color.parseColor("#BCBBB7"));
                        viewHolder.s.setTextColor(Color.parseColor("#FFFFFF"));

                        viewHolder.x.setBackgroundColor(Color.parseColor("#BCBBB7"));
                        viewHolder.x.setTextColor(Color.parseColor("#FFFFFF"));

                        viewHolder.w.setBackgroundColor(Color.parseColor("#BCBBB7"));
                        viewHolder.w.setTextColor(Color.parseColor("#FFFFFF"));

                        viewHolder.s.setText("坐诊");

                        viewHolder.x.setText("坐诊");

                        viewHolder.w.setText("坐诊");

                    }
                    if (cs[j].equals("2")) {
                        viewHolder.s.setBackgroundColor(Color.parseColor("#BCBBB7"));
                        viewHolder.s.setTextColor(Color.parseColor("#FFFFFF"));

                        viewHolder.s.setText("坐诊");

                    }
                    if (cs[j].equals("3")) {
                        viewHolder.x.setBackgroundColor(Color.parseColor("#BCBBB7"));
                        viewHolder.x.setTextColor(Color.parseColor("#FFFFFF"));

                        viewHolder.x.setText("坐诊");

                    }
                    if (cs[j].equals("4")) {
                        viewHolder.w.setBackgroundColor(Color.parseColor("#BCBBB7"));
                        viewHolder.w.setTextColor(Color.parseColor("#FFFFFF"));

                        viewHolder.w.setText("坐诊");
                    }
                }
                Log.d("dyy", number + "号=" + dayNumber);
                } else {
                    Log.d("deleteSuccess","没有数据");
                }

            }

            // Applied once per earlier non-empty cell, whether or not any visit matched.
            viewHolder.datelin.setBackground(this.context.getResources().getDrawable(R.drawable.bg_gray_shape_ww));

            // The tags give onClick the cell position for slot taps. Listeners are reattached here
            // because binding a blank cell clears them on the recycled views.
            viewHolder.s.setTag(position);
            viewHolder.w.setTag(position);
            viewHolder.x.setTag(position);

            viewHolder.s.setOnClickListener(this);
            viewHolder.x.setOnClickListener(this);
            viewHolder.w.setOnClickListener(this);
        } else {

            for (int k = 0; k < visits.size(); k++) {
                int number = visits.get(k).getVisitdate().getDate();//约诊日期
                if(number == dayNumber) {
                    // Here a null timeslot is skipped by this check rather than split into an
                    // empty array; both ways leave the slots blank.
                    if(visits.get(k).getTimeslot() != null) {
                        String strs = visits.get(k).getTimeslot();
                        final String[] cs = strs.split(",");
                        for (int p = 0; p < cs.length; p++) {
                            if (cs[p].equals("1")) {
                                viewHolder.s.setBackgroundColor(Color.parseColor("#E0A433"));
                                viewHolder.s.setTextColor(Color.parseColor("#FFFFFF"));

                                viewHolder.x.setBackgroundColor(Color.parseColor("#E0A433"));
                                viewHolder.x.setTextColor(Color.parseColor("#FFFFFF"));

                                viewHolder.w.setBackgroundColor(Color.parseColor("#E0A433"));
                                viewHolder.w.setTextColor(Color.parseColor("#FFFFFF"));

                                viewHolder.s.setText("坐诊");

                                viewHolder.x.setText("坐诊");

                                viewHolder.w.setText("坐诊");

                            }
                            if (cs[p].equals("2")) {
                                viewHolder.s.setBackgroundColor(Color.parseColor("#E0A433"));
                                viewHolder.s.setTextColor(Color.parseColor("#FFFFFF"));

                                viewHolder.s.setText("坐诊");

                            }
                            if (cs[p].equals("3")) {
                                viewHolder.x.setBackgroundColor(Color.parseColor("#E0A433"));
                                viewHolder.x.setTextColor(Color.parseColor("#FFFFFF"));

                                viewHolder.x.setText("坐诊");
                            }
                            if (cs[p].equals("4")) {
                                viewHolder.w.setBackgroundColor(Color.parseColor("#E0A433"));
                                viewHolder.w.setTextColor(Color.parseColor("#FFFFFF"));

                                viewHolder.w.setText("坐诊");
                            }
                        }
                    }
                    Log.d("dyy", number + "号=" + dayNumber);
                }
                viewHolder.datelin.setBackground(this.context.getResources().getDrawable(R.drawable.bg_gray_shape_ww));
            }

            viewHolder.s.setTag(position);
            viewHolder.w.setTag(position);
            viewHolder.x.setTag(position);

            viewHolder.s.setOnClickListener(this);
            viewHolder.x.setOnClickListener(this);
            viewHolder.w.setOnClickListener(this);
        }

    } else {
        // Blank cells get the container background but no slot listeners, so taps on their slots
        // do nothing. The item view keeps the listener set in onCreateViewHolder.
        viewHolder.datelin.setBackground(this.context.getResources().getDrawable(R.drawable.bg_gray_shape_ww));
        viewHolder.s.setOnClickListener(null);
        viewHolder.x.setOnClickListener(null);
        viewHolder.w.setOnClickListener(null);
    }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // The tag is read before the listener check, so every view passed in must carry an Integer
        // tag. onBindViewHolder sets one on the item view and on the slot views of non-empty
        // cells.
        int position = (int) v.getTag();
        if (listener != null) {
            // Slot ids map s to TOP, x to MIDDLE and w to BOTTOM; any other id, such as the item
            // view's, reports ITEM.
            switch (v.getId()) {
                case R.id.s:
                    listener.onSlotClick(v, SlotPosition.TOP, position);
                    break;
                case R.id.x:
                    listener.onSlotClick(v, SlotPosition.MIDDLE, position);
                    break;
                case R.id.w:
                    listener.onSlotClick(v, SlotPosition.BOTTOM, position);
                    break;
                default:
                    listener.onSlotClick(v, SlotPosition.ITEM, position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        // The adapter itself handles item-view taps, which reach onClick's default case.
        v.setOnClickListener(this);
        return new ListViewHolder(v);
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.s)
        TextView s;
        @BindView(R.id.x)
        TextView x;
        @BindView(R.id.w)
        TextView w;
        @BindView(R.id.tv_day)
        TextView day;
        @BindView(R.id.date_lin)
        LinearLayout datelin;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * TOP, MIDDLE and BOTTOM stand for the s, x and w slot views, and ITEM for the whole cell.
     */
    public enum SlotPosition {
        TOP, MIDDLE, BOTTOM, ITEM
    }

    public interface SlotClickListener {
        void onSlotClick(View v, SlotPosition p, int position);
    }
}

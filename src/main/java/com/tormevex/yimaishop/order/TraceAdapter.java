/*
 * Binds a list of Trace entries into a vertical timeline in a RecyclerView. Each row is inflated
 * from item_trace and gets an oval dot built in code, a connecting line, the station text and the
 * time. The type-0 entry is drawn in the latest color and the rest in the older colors. The
 * adapter keeps the caller's list object itself, so changes to that list need an adapter notify
 * call.
 */
package com.tormevex.yimaishop.order;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.yimaishop.R;

import java.util.List;

/**
 * 物流轨迹时间线：每条一个圆点、竖线、状态说明和时间，最新的一条（type为0）用主题色突出
 */
public class TraceAdapter extends RecyclerView.Adapter<TraceAdapter.ViewHolder> {

    private final Context context;
    private final List<Trace> traces;

    public TraceAdapter(Context context, List<Trace> traces) {
        this.context = context;
        this.traces = traces;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Trace trace = traces.get(position);
        boolean latest = trace.getType() == 0;
        // The newest entry uses trace_latest for both the dot and the text. Older entries use
        // separate resources for each.
        int dotColor = context.getResources().getColor(latest ? R.color.trace_latest : R.color.trace_old);
        int textColor = context.getResources().getColor(latest ? R.color.trace_latest : R.color.trace_text_old);
        // Each bind builds its own drawable, so changing one row's dot color cannot affect another
        // recycled row.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(dotColor);
        holder.dot.setBackgroundDrawable(dot);
        // The line is hidden only under the last row, so the timeline ends at the final dot. With
        // 3 traces, position 2 hides it. INVISIBLE still keeps the row's layout. Visibility is set
        // both ways because holders are reused.
        holder.line.setVisibility(position == traces.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.station.setText(trace.getAcceptStation());
        holder.station.setTextColor(textColor);
        holder.time.setText(trace.getAcceptTime());
        holder.time.setTextColor(textColor);
    }

    @Override
    public int getItemCount() {
        return traces.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View dot;
        final View line;
        final TextView station;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            dot = itemView.findViewById(R.id.trace_dot);
            line = itemView.findViewById(R.id.trace_line);
            station = itemView.findViewById(R.id.trace_station);
            time = itemView.findViewById(R.id.trace_time);
        }
    }
}

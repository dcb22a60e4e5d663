/*
 * Row adapter for counter readings. The holder finds four text views in bindViews, then fills them
 * from a CounterData in setDataElement: the object name, the recorded date and the counter values.
 * It also sets the time field to empty text.
 */
package biz.fenrerel.app.ui.screen._adapters;

import android.view.View;
import android.widget.TextView;

import biz.fenrerel.app.R;
import biz.fenrerel.app.ui.custom_view.niklist.ListItemAdapter;
import biz.fenrerel.domain.entity.meter.CounterData;

import java.text.SimpleDateFormat;

public class CounterDataHVH extends ListItemAdapter {

    /**
     * These formatters are static and shared by all rows. SimpleDateFormat keeps mutable state and
     * is not thread-safe, so formatting must stay on one thread. The pattern gives a two-digit
     * day, month and year separated by dots.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @Override
    public int getItemResLayout() {
        return R.layout.list_item_counter_data;
    }


    @Override
    public HandlerVH getHandlerVH() {
        return new HandlerVH();
    }

    public static class HandlerVH extends ViewHolder {
        private TextView textCounterObjectName;
        private TextView textCounterRecordedDate;
        private TextView textCounterRecordedTime;
        private TextView textCounterData;

        public void setDataElement(CounterData counterData) {

            textCounterObjectName.setText(counterData.getObjectName());
            // A null recorded date makes format throw.
            textCounterRecordedDate.setText(dateFormat.format(counterData.getDateRecorded()));
            // This field is set to empty text on every bind, so a reused row never shows text left
            // over from an earlier item.
            textCounterRecordedTime.setText("");
            textCounterData.setText(counterData.getCounterValues());
        }

        @Override
        public void setDataElement(Object dataElement) {
            // Casts the Object to CounterData, so an item of any other type throws
            // ClassCastException.
            setDataElement((CounterData) dataElement);
        }

        @Override
        public void bindViews(View itemView) {
            textCounterObjectName = itemView.findViewById(R.id.text_counter_object_name);
            textCounterRecordedDate = itemView.findViewById(R.id.text_counter_recorded_date);
            textCounterRecordedTime = itemView.findViewById(R.id.text_counter_recorded_time);
            textCounterData = itemView.findViewById(R.id.text_counter_data);
        }
    }
}

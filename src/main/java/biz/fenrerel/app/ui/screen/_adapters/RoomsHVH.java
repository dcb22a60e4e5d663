/*
 * Row adapter for rent objects. The holder finds the title and address text views in bindViews,
 * then fills them from a RentObject in setDataElement.
 */
package biz.fenrerel.app.ui.screen._adapters;

import android.view.View;
import android.widget.TextView;

import biz.fenrerel.app.R;
import biz.fenrerel.app.ui.custom_view.niklist.ListItemAdapter;
import biz.fenrerel.domain.entity.rent_objects.RentObject;

public class RoomsHVH extends ListItemAdapter {

    @Override
    public int getItemResLayout() {
        return R.layout.list_item_rooms;
    }


    @Override
    public HandlerVH getHandlerVH() {
        return new HandlerVH();
    }

    public static class HandlerVH extends ViewHolder {
        private TextView textRoomTitle;
        private TextView textRoomAddress;

        public void setDataElement(RentObject roomDescriptor) {

            textRoomTitle.setText(roomDescriptor.getTitle());
            textRoomAddress.setText(roomDescriptor.getAddress());
        }

        @Override
        public void setDataElement(Object dataElement) {
            // Casts the Object to RentObject, so an item of any other type throws
            // ClassCastException.
            setDataElement((RentObject) dataElement);
        }

        @Override
        public void bindViews(View itemView) {
            textRoomTitle = itemView.findViewById(R.id.text_room_title);
            textRoomAddress = itemView.findViewById(R.id.text_room_address);
        }
    }
}

/*
 * Row adapter for users. It shows the name with the login, the contacts, and an enabled switch,
 * and each toggle of the switch is written straight back to the bound User. The holder must
 * receive the row view through bindViews before setDataElement is called.
 */
package biz.fenrerel.app.ui.screen._adapters;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import biz.fenrerel.app.R;
import biz.fenrerel.app.ui.custom_view.niklist.ListItemAdapter;
import biz.fenrerel.domain.entity.user.User;

public class AgentsHVH extends ListItemAdapter {

    @Override
    public int getItemResLayout() {
        return R.layout.list_item_agents;
    }


    @Override
    public HandlerVH getHandlerVH() {
        return new HandlerVH();
    }

    public static class HandlerVH extends ViewHolder {
        private TextView textAgentName;
        private TextView textAgentContacts;
        private Switch switchAgentEnabled;

        public void setDataElement(final User user) {
            // For example, name A and login a1 are shown as "A (a1)".
            textAgentName.setText(user.getName() + " (" + user.getLogin() + ")");
            textAgentContacts.setText(user.getContacts());

            // Clearing the listener before setChecked stops the listener from an earlier bind from
            // firing. Without this, binding a reused row would write the new user's state into the
            // previous user.
            switchAgentEnabled.setOnCheckedChangeListener(null);
            switchAgentEnabled.setChecked(user.isEnabled());
            switchAgentEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Changes the User object held by this row directly, with no copy and no
                    // callback to the adapter.
                    user.setEnabled(isChecked);
                }
            });
        }

        @Override
        public void setDataElement(Object dataElement) {
            // Casts the Object to User, so an item of any other type throws ClassCastException.
            setDataElement((User) dataElement);
        }

        @Override
        public void bindViews(View itemView) {
            textAgentName = itemView.findViewById(R.id.text_agent_name);
            textAgentContacts = itemView.findViewById(R.id.text_agent_contacts);
            switchAgentEnabled = itemView.findViewById(R.id.switch_agent_enabled);
        }
    }
}

/*
 * Renders company-user rows and reports enable-switch toggles to an optional OnChangedListener,
 * passed from the adapter into each HandlerVH. bindViews caches the views and the name's original
 * colors. setDataElement then picks one of three styles: owner, invite placeholder (id 0), or an
 * ordinary user with a live switch.
 */
package biz.fenrerel.app.ui.screen._adapters

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.custom_view.niklist.ListItemAdapter
import biz.fenrerel.domain.entity.company.CompanyUser

class CompanyUserHVH(val onChangedListener: OnChangedListener? = null) : ListItemAdapter() {
    override fun getItemResLayout() = R.layout.item_company_user

    override fun getHandlerVH() = HandlerVH(onChangedListener)

    /**
     * Receives the bound user and the switch's new state; it fires only for ordinary-user rows.
     */
    interface OnChangedListener {
        fun onChecked(companyUser: CompanyUser, checked: Boolean)
    }

    class HandlerVH(val onChangedListener: OnChangedListener?) : ViewHolder() {

        private lateinit var textUserName : TextView
        private lateinit var textUserEmail : TextView
        private lateinit var switchUserEnabled : SwitchCompat
        /**
         * Captured before any recoloring, so a row reused after showing the blue invite color can
         * go back to its original colors.
         */
        private lateinit var defaultNameColors : ColorStateList

        override fun bindViews(itemView: View) {
            textUserName = itemView.findViewById(R.id.text_user_name)
            defaultNameColors = textUserName.textColors
            textUserEmail = itemView.findViewById(R.id.text_user_email)
            switchUserEnabled = itemView.findViewById(R.id.switch_user_enabled)
        }

        override fun setDataElement(data: Any) = setDataElement(data as CompanyUser)
        fun setDataElement(companyUser: CompanyUser) {
            textUserName.text = companyUser.name
            textUserEmail.text = companyUser.login
            // The owner check comes before the id check, so an owner with id 0 still gets the
            // owner style.
            if (companyUser.isOwner == 1) {
                textUserName.setTextColor(defaultNameColors)
                switchUserEnabled.visibility = SwitchCompat.INVISIBLE
            } else if (companyUser.id == 0) {
                // This replaces the name set above with the invite text.
                textUserName.setText(R.string.details_invite)
                textUserName.setTextColor(textUserName.resources.getColor(R.color.blue))
                switchUserEnabled.visibility = SwitchCompat.INVISIBLE
            } else {
                switchUserEnabled.visibility = SwitchCompat.VISIBLE
                // The old listener is removed before isChecked is set, so restoring state on a
                // reused row does not report a toggle.
                switchUserEnabled.setOnCheckedChangeListener(null)
                // Status 1 means enabled; any other value shows the switch off.
                switchUserEnabled.isChecked = companyUser.status == 1

                textUserName.setTextColor(defaultNameColors)

                // The lambda captures this row's companyUser, so toggles report the user currently
                // bound.
                switchUserEnabled.setOnCheckedChangeListener { _, isChecked ->
                    onChangedListener?.onChecked(companyUser, isChecked)
                }
            }
        }

    }




}

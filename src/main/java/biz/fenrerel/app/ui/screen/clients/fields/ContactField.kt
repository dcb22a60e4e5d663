/*
 * A contact entry whose value and state change in place; state starts as READ.
 */
package biz.fenrerel.app.ui.screen.clients.fields

internal data class ContactField
constructor(val caption: String, val type: Type, val hint: String, var value: String, var state: EditMode = EditMode.READ) {
    
    enum class EditMode {
        READ, WRITE
    }
    
    enum class Type {
        FULL_NAME, PHONE, EMAIL
    }
    
}

/*
 * Builds Crashlytics process-detail records for the app's processes. getSameUidProcesses asks
 * ActivityManager for the running processes, keeps those with the app's uid, and marks as default
 * the one whose name equals the application's configured process name. getCurrentProcess looks up
 * the calling pid in that list. If the pid is not there, it falls back to buildProcessDetails with
 * a platform-supplied name, importance 0 and defaultProcess false.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

object ProcessInfoProvider {
    /**
     * Same as buildProcessDetails, with defaultProcess left false.
     */
    fun createProcessDetails(processName: String, pid: Int, importance: Int) =
        buildProcessDetails(processName, pid, importance)

    fun buildProcessDetails(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        defaultProcess: Boolean = false
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails =
        CrashlyticsReport.Session.Event.Application.ProcessDetails
            .builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(defaultProcess)
            .build()

    fun getSameUidProcesses(context: Context): List<CrashlyticsReport.Session.Event.Application.ProcessDetails> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName

        // Статус каждого процесса
        val processesStatus = context.getSystemService(Context.ACTIVITY_SERVICE)
            .let { it as? ActivityManager }
            .let { it?.runningAppProcesses }
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == uid }

        val processesDetails = processesStatus.map {
            CrashlyticsReport.Session.Event.Application.ProcessDetails
                .builder()
                .setProcessName(it.processName)
                .setPid(it.pid)
                .setImportance(it.importance)
                .setDefaultProcess(it.processName == processName)
                .build()
        }
        return processesDetails
    }

    fun getCurrentProcess(context: Context): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        val currentPid = android.os.Process.myPid()
        val processDetails = getSameUidProcesses(context)
            .find { it.pid == currentPid }

        // Fallback example: a pid missing from the filtered list gives a record with that pid,
        // importance 0 and defaultProcess false, even for the main process.
        return processDetails ?: buildProcessDetails(
            processName = getProcessName(),
            pid = currentPid
        )
    }

    private fun getProcessName(): String = when {
        // TIRAMISU (13, 33)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> android.os.Process.myProcessName()
        // P (9, 28)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
        // На версиях до Android P будет возвращаться пустая строка
        else -> ""
    }
}

package biz.fenrerel.app.ui.screen._base

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.topbar.TopBarSelect
import lifecycle.LifecycleListenerBinder
import app.ui.main.MainViewModel
import app.viewmodel.ViewModelFactory

/**
 * Базовый класс для всех фрагментов приложения
 *
 * @param captionResId - ID стринговой константы заголовка фрагмента
 */
open class BaseFragment(val captionResId: Int) : Fragment() {

    /**
     * Sets the top bar caption from captionResId. getString needs the fragment attached to a
     * context, so call this only while attached.
     */
    fun TopBarSelect.initCaption() {
        setCaption(getCaption())
    }

    /**
     * Выполняет переход только если действие доступно из текущего пункта назначения
     */
    fun NavController.safeNavigateWithArgs(direction: NavDirections, bundle: Bundle?) {
        // If the action is not reachable from the current destination, this does nothing instead
        // of letting navigate throw. A repeated tap after the first navigation already happened
        // hits this case.
        if (currentDestination?.getAction(direction.actionId) != null) {
            // Only actionId is taken from direction; its own arguments are ignored and bundle is
            // sent instead.
            navigate(direction.actionId, bundle)
        }
    }

    protected val mainEventsDispatcher: LifecycleListenerBinder<MainViewModel.MainEvents> get() {
        // The ViewModel is scoped to the activity, so every fragment in it shares one
        // MainViewModel and one dispatcher. The factory runs only when no instance exists yet.
        val mainViewModel = requireActivity()
                .run {
                    ViewModelProvider(this,
                        ViewModelFactory { MainViewModel(application) })[MainViewModel::class.java]
                }
        return mainViewModel.mainEventsDispatcher!!
    }

    /**
     * Получает заголовок фрагмента
     * @return Заголовок фрагмента
     */
    private fun getCaption(): String {
        return getString(captionResId)
    }

    /**
     * Получает верхнюю панель
     * @return панель из активности
     */
    protected val topBarSelect: TopBarSelect get() {
        // Throws ClassCastException if the host activity does not implement TopBarSelect.
        return requireActivity() as TopBarSelect
    }

    /**
     * Скрывает клавиатуру
     */
    protected fun hideSoftKeyboard() {
        // Changes the soft input mode of the whole activity window.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * Скрывает клавиатуру
     */
    protected fun hideSoftKeyboard(window: Window) {
        // Overload for a window other than the activity's, such as a dialog window.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * Конвертирует единицы измерения из Dp в пиксели
     *
     * @param dp - Dp
     * @return Пиксели
     */
    protected open fun dpToPx(dp: Float): Int {
        val displayMetrics = requireActivity().resources.displayMetrics
        // toInt truncates. For example, 10 dp at density 2.0 gives 20 px, and 1.5 dp at density
        // 2.75 gives 4.125, which becomes 4 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
    }

    /**
     * Запускает действие возврата на предыдущее окно
     */
    protected fun onBackPressed() {
        requireActivity().onBackPressed()
    }

    /**
     * Выводит на экран диалог с предложением выбор да/нет
     *
     * @param title - Текст заголовка диалога
     * @param message - Текст сообщения диалога
     * @param btnYesListener - Слушатель нажатия на кнопу да
     * @param btnNoListener - Слушатель нажатия на кнопу нет
     */
    protected fun showYesNoDialog(
            title: String, message: String,
            btnYesListener: DialogInterface.OnClickListener?,
            btnNoListener: DialogInterface.OnClickListener?
    ) {

        // Конструктор диалогового окна
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        // Dismissing by back press calls neither listener. A null listener makes its button only
        // close the dialog.
        builder.setCancelable(true)
        builder.setPositiveButton(R.string.yes, btnYesListener)
        builder.setNegativeButton(R.string.no, btnNoListener)

        // диалоговое окно
        val alert = builder.create()
        alert.show()
    }

    /**
     * Выводит на экран диалог с текстом
     *
     * @param title - Текст заголовка диалога
     * @param message - Текст сообщения диалога
     * @param okListener - Слушатель нажатия на OK диалоге
     */
    protected fun showInfoDialog(
            title: String, message: String,
            okListener: DialogInterface.OnClickListener? = null
    ) {

        // Конструктор диалогового окна
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)
        // With the default null listener, OK only closes the dialog.
        builder.setPositiveButton(R.string.ok, okListener)

        // диалоговое окно
        val alert = builder.create()
        alert.show()
    }

    /**
     * Выводит быстрое всплывающее сообщение на экран
     *
     * @param message - Текст сообщения
     */
    protected open fun showToast(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

}

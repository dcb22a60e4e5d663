/*
 * Shows tariff information with Jetpack Compose inside a view-based fragment. onCreateView gets
 * the view model and gives it the fragment's event dispatcher. It then inflates a binding whose
 * compose view renders a heading, a table driven by the view model's featuresState, a list of
 * advantages and a subscribe button. onViewCreated sets up the top bar and then calls
 * getTariffsInfo on the view model. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package biz.fenrerel.app.ui.screen.subscribes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ComposeBinding
import app.viewmodel.ViewModelFactory
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.domain.entity.subscribes.SubscriptionAdvantage

class TariffsInfoFragment : BaseFragment(2132017681) {

    private var _binding: ComposeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Being lazy, requireActivity runs only at first use in onCreateView, when the fragment is
     * attached.
     */
    private val viewModelFactory by lazy {
        ViewModelFactory { TariffInfoViewModel(requireActivity().application) }
    }

    lateinit var viewModel: TariffInfoViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The provider scoped to this fragment returns the same instance across configuration
        // changes, so the dispatcher is set again on each view creation.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[TariffInfoViewModel::class.java].apply {
                this.mainEventsDispatcher = this@TariffsInfoFragment.mainEventsDispatcher
            }

        _binding = ComposeBinding.inflate(layoutInflater)
        val view = binding.root

        binding.composeView.run {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Column() {
                        Text(
                            text = getString(2132017504),
                            modifier = Modifier
                                .padding(
                                    start = 12.dp,
                                    top = 12.dp,
                                    end = 12.dp,
                                    bottom = 0.dp
                                )
                                .fillMaxWidth(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 1.sp,
                            textAlign = TextAlign.Center
                        )
                        // The table reads its content from the view model's state, not from data
                        // held in the fragment.
                        TariffInfoTable(viewModel.featuresState)
                        SubscriptionAdvantagesView(listOf(SubscriptionAdvantage(getString(2132017527))))
                        SubscribeButton(
                            getString(2132017273)
                        ) {
                            // Safe call: if no dispatcher was set, the click does nothing.
                            viewModel.mainEventsDispatcher?.dispatchEvent {
                                showText("")
                            }
                        }
                    }
                }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBarSelect.setupRightButton(null)
        topBarSelect.initCaption()

        // Called after onCreateView has built the content, so the request starts only once the
        // view exists.
        viewModel.getTariffsInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy, so
        // binding must not be read after this.
        _binding = null
    }
}

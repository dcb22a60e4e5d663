/*
 * Static welcome page that only inflates its layout. It extends Fragment directly instead of
 * PageFragment, so it never obtains the shared registration view model.
 */
package biz.fenrerel.app.ui.screen.registration.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.RelativeRootBinding

class WelcomePageFragment : Fragment() {

    private lateinit var viewBinding: RelativeRootBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = RelativeRootBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}

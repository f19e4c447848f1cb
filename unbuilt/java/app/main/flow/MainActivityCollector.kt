/*
 * Picks one of the activity view model's two flows by mode and passes it, with an ActivityAction,
 * to y0_2.h.
 */
package app.main.flow

import de.dalrivan.code.zapp.app.main.MainActivity
import lg.y0_2

// Collects one of two view model flows of the activity, chosen by mode.
class MainActivityCollector(
    private val mode: Int,
    private val activity: MainActivity
)
{
    suspend fun collect() {
        // Only mode 0 takes mainFlow; any other value, such as 5, goes to the update branch.
        when(mode) {
            0 -> {
                val mainFlow = activity.viewModel.mainFlow
                val action = ActivityAction(activity, null, 0)
                y0_2.h(mainFlow, action)
            }

            else -> {
                val updateFlow = y0_2.m(activity.viewModel.updateFlow, 1)
                // The last argument is always 1 here, even when mode is 5.
                val action = ActivityAction(activity, null, 1)
                y0_2.h(updateFlow, action)
            }
        }
    }
}

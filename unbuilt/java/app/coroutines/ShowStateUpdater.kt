/*
 * Picks one state flow of a show by variant, keyed by its api id, and passes each value to the
 * matching update method of the view model.
 */
package app.coroutines

import de.dalrivan.code.zapp.models.shows.SellelioShow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ShowStateUpdater(
    val viewModel: ShowViewModel,
    val show: SellelioShow,
    val variant: Int,
) {

	// Each variant collects a single state flow of the show until it completes or is cancelled.
	suspend operator fun invoke() {
		// collectLatest cancels an update still running when a newer value arrives; variant 0 and
		// any variant outside 1–4 end quietly on an upstream error, while the rest rethrow it.
		when (variant) {
			0 -> observeIsRelevantForUser(viewModel.database, show.apiId)
				.catch { }
				.flowOn(Dispatchers.IO)
				.collectLatest(viewModel::updateIsRelevantForUser)

			1 -> observeIsBookmarked(viewModel.database, show.apiId)
				.flowOn(Dispatchers.IO)
				.collectLatest(viewModel::updateIsBookmarked)

			// Variants 2 and 4 have no flowOn, so their upstream runs in the caller's context.
			2 -> {
				val videoPaths = viewModel.database.getPlaybackPathAsFlow(show.apiId)
				flow { emitAll(videoPaths) }
					.collectLatest(viewModel::onVideoPathChanged)
			}

			3 -> observeDownloadProgress(viewModel.database, show.apiId)
				.flowOn(Dispatchers.IO)
				.collectLatest(viewModel::updateDownloadProgress)

			4 -> viewModel.database.getPlaybackProgressAsFlow(show.apiId)
				.collectLatest(viewModel::updatePlaybackPositionPercentFlow)

			else -> observeDownloadStatus(viewModel.database, show.apiId)
				.catch { }
				.flowOn(Dispatchers.IO)
				.collectLatest(viewModel::updateDownloadStatus)
		}
	}
}

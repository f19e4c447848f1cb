/*
 * Builds channel streams over the repository's catalog and exposes them as LiveData collected in
 * viewModelScope. The current channel comes straight from channelSource, while the previous and
 * next ones come from ChannelNeighbourSource wrappers around it. fetchChannelById hands an id to
 * channelFlow, which channelSource wraps.
 */
package app.livestream.zapping

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.flow.MappedFlow
import catalog.ChannelCatalog
import channels.ChannelModel
import jobs.ChannelRepository
import lg.x0_2
import lg.y0_2

class ChannelListViewModel(channelRepository: ChannelRepository) : ViewModel() {
	val channelRepository: ChannelCatalog
	val channelFlow: x0_2
	val channelSource: MappedFlow
	val previousChannelData: LiveData<ChannelModel?>
	val nextChannelData: LiveData<ChannelModel?>
	val currentChannelData: LiveData<ChannelModel?>

	init {
		val catalog = channelRepository.catalog
		catalog.initialize()
		// Here channelRepository is still the constructor parameter; the ChannelCatalog property
		// is only assigned on the next line.
		channelRepository.configure(channelRepository.config)
		this.channelRepository = catalog
		channelFlow = y0_2.b(6)
		channelSource = MappedFlow(
			7,
			channelFlow, this
		)
		previousChannelData = ChannelNeighbourSource(
			channelSource, this, 0
		).asLiveData(viewModelScope.coroutineContext)
		nextChannelData = ChannelNeighbourSource(
			channelSource, this, 1
		).asLiveData(viewModelScope.coroutineContext)
		currentChannelData = channelSource.asLiveData(viewModelScope.coroutineContext)
	}

	suspend fun fetchChannelById(channelId: String) = channelFlow.k(channelId).run {
		y0_2.p(channelSource)
	}
}

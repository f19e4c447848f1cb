package app.livestream.zapping

import channels.ChannelModel
import lg.i_2

/**
 * Mode 0 resolves a channel id to its channel, mode 1 emits the previous
 * channel and any other mode the next one (null at the list's ends).
 */
class ChannelNeighbourFlow(
	val upstream: i_2,
	val viewModel: ChannelListViewModel,
	val mode: Int
) : i_2 {
	override suspend fun k(value: Any?) = when (mode) {
		0 -> {
			val channelRepository = viewModel.channelRepository
			// An id with no matching channel throws here.
			upstream.k(channelRepository.getChannel(value as String)!!)
		}
		1 -> {
			value as ChannelModel
			val channelRepository = viewModel.channelRepository
			val currentIndex = channelRepository.indexOf(value.id)
			// An index of 0 or below emits null instead of reading before the list start.
			upstream.k(
				if (currentIndex <= 0) null else channelRepository.channels.get(currentIndex - 1)
			)
		}
		else -> {
			value as ChannelModel
			val channelRepository = viewModel.channelRepository
			val currentIndex = channelRepository.indexOf(value.id)
			// The last index emits null; e.g. with 5 channels, index 4 gives null.
			upstream.k(
				if (currentIndex >= channelRepository.channels.items.size - 1) null else channelRepository.channels.get(
					currentIndex + 1
				)
			)
		}
	}
}

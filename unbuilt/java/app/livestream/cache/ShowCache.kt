/*
 * Serves a channel's live show from the cache while its end time is still ahead. Otherwise it
 * fetches the show from the api, caches it and returns it. An unsuccessful response is reported
 * through ExceptionHelper.fail and gives null.
 */
package app.livestream.cache

import api.ShowApi
import caching.ShowStore
import de.dalrivan.code.zapp.app.livestream.api.model.Channel
import errors.ExceptionHelper
import pj.d_2
import shows.LiveShow

/**
 * Keeps the current show of each channel until its end time has passed.
 */
class ShowCache(val api: ShowApi) {

	val cache = ShowStore(1)

	suspend fun getLiveShow(channel: Channel): LiveShow? {
		val currentCacheItem = cache[channel]

		if (currentCacheItem == null) {
			d_2.a.a("cache miss: %s", channel)
		} else if (currentCacheItem.endTime == null) {
			d_2.a.a("cache miss: %s, no show end time", channel)
		} else if (currentCacheItem.endTime!!.c() < System.currentTimeMillis()) {
			d_2.a.a("cache miss: %s, show too old", channel)
			cache.remove(channel)
		} else {
			d_2.a.a("cache hit: %s - %s", channel, currentCacheItem.title)
			return currentCacheItem
		}

		val showResponse = api.getShow(channel.toString())
		if (showResponse.isSuccess) {
			val show = showResponse.show.toLiveShow()
			cache[channel] = show
			return show
		}

		ExceptionHelper.fail("Show response was empty")
		return null
	}
}

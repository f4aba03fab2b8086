/*
 * Callback interface for merged URL results: an entity list, a single URL, or voice URLs.
 */
package unnamed

import com.jalriria.ossservice.data.OsUrlEntity

interface UrlMergeCallback {

    fun onUrlEntities(mergeList : List<OsUrlEntity>?)
    fun onUrl(url:String?)
    fun onVoiceUrls(voiceUrl:String?,mergeList:List<String?>,voiceUrls:List<String>)

}

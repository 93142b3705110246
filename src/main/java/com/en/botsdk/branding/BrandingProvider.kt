/*
 * Runs a background thread that first reads a JSON branding document with a GET, then sends a
 * fixed JSON body with a PUT, and parses each response with Gson. Both results are passed to the
 * ChatBotConfig singleton, even when they are null. The two requests run one after the other on
 * the same thread. The LiveData gets true only when the GET result parsed to a non-null object.
 * Any network or parse failure is logged and becomes null.
 */
package com.en.botsdk.branding

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.en.botsdk.ui.ChatBotConfig
import com.en.botsdk.webservice.model.GetBrandingResponseModel
import com.en.botsdk.webservice.model.PutBrandingResponseModel
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

class BrandingProvider(private val liveData: MutableLiveData<Boolean>) {

    private val TAG = "a"

    /**
     * Each call starts a new thread, so overlapping calls can finish in either order and overwrite
     * each other's stored results.
     */
    fun refreshBranding() {
        // Android forbids network calls on the main thread, which is why this runs on a worker
        // thread and reports back with postValue rather than setValue.
        Thread {
            val chatBotConfigInstance = ChatBotConfig.getInstance()
            val result = fetchBrandingFromUrl(chatBotConfigInstance.webchatParametersUrl)
            val putResult = putBrandingToUrl(chatBotConfigInstance.brandingElementUrl)
            chatBotConfigInstance.setBrandingResponse(result)
            chatBotConfigInstance.setPutBrandingResponse(putResult)

            // A failed PUT does not stop the post; only the GET result decides it, and nothing is
            // posted on failure.
            if (result != null) {
                liveData.postValue(true)
            }
        }.start()
    }

    /**
     * A null url returns null without any network access.
     */
    private fun fetchBrandingFromUrl(url: String?):GetBrandingResponseModel?{
        var result: GetBrandingResponseModel? = null
        if(url != null){
            try {
                val myURL = URL(url)
                val myURLConnection = myURL.openConnection() as HttpURLConnection
                try {
                    // For error status codes HttpURLConnection throws here, and the outer catch
                    // turns that into a null result.
                    val streamReader = InputStreamReader(myURLConnection.inputStream)
                    val reader = BufferedReader(streamReader)
                    val stringBuilder = StringBuilder()
                    var inputStr: String?
                    do {
                        inputStr = reader.readLine()
                        if (inputStr != null) {
                            // readLine strips line endings, so a newline is added back to keep the
                            // JSON text intact.
                            stringBuilder.append(inputStr).append("\n")
                        }
                    } while (inputStr != null)
                    reader.close()
                    try {
                        // A parse failure is caught separately, so the result stays null while the
                        // connection is still closed in finally.
                        result = Gson().fromJson(stringBuilder.toString(), GetBrandingResponseModel::class.java)
                    } catch (e: Exception) {
                        Log.e(TAG, "Exception ", e)
                    }  //end try catch

                } finally {
                    myURLConnection.disconnect()
                }
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }
        return result
    }

    /**
     * Unlike fetchBrandingFromUrl, this catches only IOException; Gson errors are caught in their
     * own inner block.
     */
    private fun putBrandingToUrl(url: String?): PutBrandingResponseModel? {
        var l_jsonResponse: PutBrandingResponseModel? = null
        if(url == null)
            return null

        var l_Url: URL? = null
        var l_connection: HttpURLConnection? = null
        try {
            //Connect
            l_Url = URL(url)
            l_connection = l_Url.openConnection() as HttpURLConnection
            // doOutput must be set before outputStream is requested, or the PUT body cannot be
            // written.
            l_connection!!.doOutput = true
            l_connection.requestMethod = "PUT"

            //Headers
            val requestBody = "{\"brandingElementNames\":[\"ENGATI_PLATFORM_NAME\",\"ENGATI_WEBCHAT_THEME_COLOR\",\"ENGATI_WEBSITE_URL\",\"ENGATI_ICON_URL\"]}"
            l_connection.setRequestProperty("Content-Type", "application/json")

            //Write
            val l_writer = OutputStreamWriter(l_connection.outputStream)
            l_writer.write(requestBody)
            // Closing the writer flushes the body, and this must happen before inputStream is
            // read.
            l_writer.close()

            //Read
            val streamReader = InputStreamReader(l_connection.inputStream)
            val reader = BufferedReader(streamReader)
            val stringBuilder = StringBuilder()
            var inputStr: String?
            do {
                inputStr = reader.readLine()
                if (inputStr != null) {
                    stringBuilder.append(inputStr).append("\n")
                }
            } while (inputStr != null)
            reader.close()
            // The raw response is logged before parsing.
            Log.d(TAG, stringBuilder.toString())

            try {
                l_jsonResponse = Gson().fromJson(stringBuilder.toString(), PutBrandingResponseModel::class.java)
            } catch (e: Exception) {
                Log.e(TAG, "Exception ", e)
            }  //end try catch

        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            //Close
            l_connection?.disconnect()
        }
        return l_jsonResponse
    }

}

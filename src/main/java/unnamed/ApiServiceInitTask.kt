/*
 * Builds the API service in a background task and stores it application-wide.
 */
package unnamed

import com.sysato.taurus.app.TaurusApplication

class ApiServiceInitTask: BackgroundTask() {

    override fun run() {
        TaurusApplication.apiService = NetworkConfig.createApiService(TaurusApiService::class.java)
    }
}

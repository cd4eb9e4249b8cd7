/*
 * Starts a stations request and returns a LiveData that the shared delegate from
 * ProfileRepository.kt fills with one DataWrapper, success or failure.
 */
package com.dornerel.mobilefuel2.activities.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mobilefuel2.activities.model.GetAllGasStationResponse
import com.dornerel.mobilefuel2.activities.model.GetAllGasStationsRequest
import com.dornerel.mobilefuel2.activities.network.HandleGetAllGasStations

/** The fuel stations near a position, from the stations service. */
class GasStationsRepository {

    fun fetchGasStations(request: GetAllGasStationsRequest): LiveData<DataWrapper<GetAllGasStationResponse>> {
        val liveData = MutableLiveData<DataWrapper<GetAllGasStationResponse>>()
        // The request starts before the LiveData is returned. An observer added right after still
        // gets the outcome, because postValue delivers on the main thread and LiveData keeps the
        // latest value.
        HandleGetAllGasStations(delegate(liveData), request).startNwConnection()
        return liveData
    }
}

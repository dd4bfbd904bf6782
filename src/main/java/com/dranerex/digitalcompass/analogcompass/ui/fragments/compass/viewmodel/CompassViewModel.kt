/*
 * Keeps location, address, azimuth and magnetic-field values in MutableLiveData sources for
 * writers. Each source is exposed through an identity map as a read-only LiveData that observers
 * such as the telescope fragment subscribe to.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

class CompassViewModel : ViewModel() {

    val locationSource: MutableLiveData<Location> = MutableLiveData()
    val latLong: LiveData<Location> = locationSource.map { it}

    val addressSource: MutableLiveData<String> = MutableLiveData()
    val currentAddress: LiveData<String>  = addressSource.map { it}

    val azimuthSource: MutableLiveData<Int> = MutableLiveData()
    val compassAzimuth: LiveData<Int>  = azimuthSource.map { it}

    val magneticSource: MutableLiveData<Float> = MutableLiveData()
    val magneticField: LiveData<Float>  = magneticSource.map { it}

}

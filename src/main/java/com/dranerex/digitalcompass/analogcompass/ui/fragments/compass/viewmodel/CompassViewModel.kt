package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

class CompassViewModel : ViewModel() {

    /**
     * Each mutable source is exposed through map { it }, a read-only LiveData that re-emits every
     * value while observed.
     */
    val _latLongFlow: MutableLiveData<Location> = MutableLiveData()
    val latLong: LiveData<Location> = _latLongFlow.map { it}

    val _addressFlow: MutableLiveData<String> = MutableLiveData()
    val currentAddress: LiveData<String>  = _addressFlow.map { it}

    val _compassAzimuthFlow: MutableLiveData<Int> = MutableLiveData()
    val compassAzimuth: LiveData<Int>  = _compassAzimuthFlow.map { it}

    val _magneticFieldValuesFlow: MutableLiveData<Float> = MutableLiveData()
    val magneticField: LiveData<Float>  = _magneticFieldValuesFlow.map { it}

}

/*
 * Gathers the five Koin modules, utilities, managers, Firebase, ads and view models, into one
 * static list built when the class first loads.
 */
package com.dranerex.digitalcompass.analogcompass.common.koin;

import org.koin.core.module.Module;

import java.util.Arrays;
import java.util.List;

public abstract class KoinModuleList {
    public static final List<Module> modules;

    static {
        Module[] moduleArray = new Module[5];
        moduleArray[0] = KoinModulesKt.getUtilsModules();
        moduleArray[1] = KoinModulesKt.getManagerModules();
        moduleArray[2] = KoinModulesKt.getFirebaseModule();
        moduleArray[3] = KoinModulesKt.getAdsModule();
        moduleArray[4] = KoinModulesKt.getViewModels();
        // The list is fixed-size and backed by the array.
        modules = Arrays.asList(moduleArray);
    }
}

package com.dranerex.digitalcompass.analogcompass.common.koin;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import di.DependencyModule;

import java.util.List;

/**
 * The five modules are built once, when the class loads, and the list keeps the order below.
 */
public abstract class KoinModuleList {
    public static final List modules;

    static {
        DependencyModule[] moduleArray = new DependencyModule[5];
        // The manager module is built first but listed second
        DependencyModule managerModule = c_2.l(KoinModulesKt$managerModules$1.INSTANCE);
        moduleArray[0] = c_2.l(KoinModulesKt$utilsModules$1.INSTANCE);
        moduleArray[1] = managerModule;
        moduleArray[2] = c_2.l(KoinModulesKt$firebaseModule$1.INSTANCE);
        moduleArray[3] = c_2.l(KoinModulesKt$adsModule$1.INSTANCE);
        moduleArray[4] = c_2.l(KoinModulesKt$viewModels$1.INSTANCE);
        // Final order: utils, managers, firebase, ads, viewModels.
        modules = d_2.A(moduleArray);
    }
}

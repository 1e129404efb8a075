/*
 * Stand-in for the Beam MVP library (com.jude.beam.model.AbsModel): one instance per model class,
 * created by Beam.init or on first use.
 */
package com.jude.beam.model;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AbsModel {
    private static final Map<Class<?>, AbsModel> instances = new HashMap<>();

    /**
     * Runs once per model on a background thread after Beam.init creates it; callers do not wait
     * for it.
     */
    protected void onAppCreateOnBackThread(Context context) {
    }

    public static <T extends AbsModel> T getInstance(Class<T> modelClass) {
        synchronized (instances) {
            AbsModel model = instances.get(modelClass);
            if (model == null) {
                try {
                    model = modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + modelClass.getName(), e);
                }
                instances.put(modelClass, model);
            }
            return modelClass.cast(model);
        }
    }

    /**
     * Used by Beam.init at the start of the app: a new model replaces any earlier one, and its
     * background initialisation starts.
     */
    public static void create(final Context context, Class<? extends AbsModel> modelClass) {
        synchronized (instances) {
            instances.remove(modelClass);
        }
        final AbsModel model = getInstance(modelClass);
        new Thread(new Runnable() {
            @Override
            public void run() {
                model.onAppCreateOnBackThread(context);
            }
        }, modelClass.getSimpleName() + "-init").start();
    }
}

/*
 * Stand-in for the Beam MVP library (com.jude.beam.bijection.Presenter): the presenter of one
 * activity or fragment, told of its view's life cycle.
 */
package com.jude.beam.bijection;

import android.content.Intent;
import android.os.Bundle;

public class Presenter<V> {
    private V view;

    /** The view calls this while it is created; the view is known from here on. */
    protected void onCreate(V view, Bundle savedState) {
        this.view = view;
    }

    /** The view calls this once its content views exist. */
    protected void onCreateView(V view) {
        this.view = view;
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onDestroy() {
    }

    protected void onResult(int requestCode, int resultCode, Intent data) {
    }

    public V getView() {
        return view;
    }

    /** Used by the views: the presenter knows its view as soon as the view creates it. */
    void attach(V view) {
        this.view = view;
    }

    /**
     * Creates the presenter that the view class (or its nearest annotated superclass) names with
     * RequiresPresenter, or null when none does.
     */
    @SuppressWarnings("unchecked")
    public static <P extends Presenter> P create(Object view) {
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            RequiresPresenter annotation = c.getAnnotation(RequiresPresenter.class);
            if (annotation != null) {
                try {
                    P presenter = (P) annotation.value().getDeclaredConstructor().newInstance();
                    presenter.attach(view);
                    return presenter;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + annotation.value().getName(), e);
                }
            }
        }
        return null;
    }
}

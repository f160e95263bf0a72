package com.alvivan.kan.general.base.fragment;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Parent of the app's fragments. A subclass with @Subscribe methods is registered with the
 * default EventBus from its first onStart until onDestroy, so it keeps getting events while its
 * host is covered by another screen (e.g. "conservation_delete" from ChatUserDetail). Subclasses
 * without @Subscribe methods are never registered, since EventBus rejects them.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the view and the presenters made in onCreateView exist.
        if (hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Looks for an @Subscribe method on the subclass chain below this class.
     */
    private boolean hasSubscribers() {
        for (Class<?> c = getClass(); c != null && c != BaseFragment.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Generic event contract that registers listeners of type T and returns an invoker of that same
 * type.
 */
package com.galtara.api.events.api;

public interface IEvent<T> {
    void register(T listener);

    T invoker();
}

/*
 * Package-private single-method function type that turns a T value into a String, usable as a
 * lambda target.
 */
package com.github.cyvador.mybatis.mapper;

@FunctionalInterface
interface Func<T> {
    String apply(T t);
}

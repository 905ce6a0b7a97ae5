/*
 * Selects which single artifact generate writes for each table.
 */
package com.github.cyvador.mybatis;

/**
 * 生成类型
 */
public enum Option {
    MODEL, MAPPER, XML
}

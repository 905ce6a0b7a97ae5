/*
 * Holds one foreign key's name plus the table and column it references, with Lombok-generated
 * accessors.
 */
package com.github.cyvador.mybatis;

import lombok.Data;

/**
 * 外键
 */
@Data
class ImportKey {
    private String name;
    private String pkTableName;
    private String pkColumnName;
}

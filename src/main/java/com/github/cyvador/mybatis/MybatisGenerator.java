package com.github.cyvador.mybatis;

/**
 * Each method returns a MybatisGenerator, so settings can be chained in one expression. table
 * takes varargs, so one call can name several tables. extendsModel and extendsMapper take a Class,
 * so the parent type must be on the classpath at configuration time.
 */
public interface MybatisGenerator {
    /**
     * 指定要生成的表
     *
     * @param table 表名
     * @return MybatisGenerator
     */
    MybatisGenerator table(String... table);

    /**
     * Model 继承的父类
     *
     * @param clazz Model父类
     * @param <T>   模型类
     * @return MybatisGenerator
     */
    <T> MybatisGenerator extendsModel(Class<T> clazz);

    /**
     * 生成的 Mapper 继承的父类
     *
     * @param clazz 父类
     * @param <T>   Mapper类
     * @return MybatisGenerator
     */
    <T> MybatisGenerator extendsMapper(Class<T> clazz);

    /**
     * Model 生成的包名
     *
     * @param packageName 包名
     * @return MybatisGenerator
     */
    MybatisGenerator generateModel(String packageName);

    /**
     * 生成 Mapper 的包名
     *
     * @param packageName 包名
     * @return MybatisGenerator
     */
    MybatisGenerator generateMapper(String packageName);

    /**
     * 生成 Mapper XML 的包名
     *
     * @param packageName 包名
     * @return MybatisGenerator
     */
    MybatisGenerator generateXml(String packageName);

    /**
     * 类型别名
     *
     * @param alias 别名
     * @param clazz 字段类型
     * @return MybatisGenerator
     */
    MybatisGenerator typeAdaptor(String alias, Class<?> clazz);


    /**
     * 指定生成的类型
     *
     * @param option 生成类型
     * @return MybatisGenerator
     */
    MybatisGenerator opt(Option option);
}

/*
 * Builds one source file per configured table from its JDBC column metadata: a Lombok model class,
 * a mapper interface or a mapper XML, chosen by opt. The fluent setters fill the table list,
 * package names, optional base types and type overrides first. generate then reads each table's
 * columns, builds a body, and writes the file into the package path under dir. table and opt must
 * be set before generate runs.
 */
package com.github.cyvador.mybatis;

import lombok.Setter;
import lombok.experimental.Accessors;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

@Setter
@Accessors(fluent = true)
public class MybatisGeneratorImpl implements MybatisGenerator {
    private String[] table;
    private Class extendsModel, extendsMapper;
    private String generateModel, generateMapper, generateXml;
    private Option opt;
    /**
     * Maps a database column type name to the Java type written for model fields in place of the
     * JDBC column class.
     */
    private final Map<String, String> typeAdaptor = new HashMap<>();

    public MybatisGeneratorImpl table(String... table) {
        this.table = table;
        return this;
    }

    /**
     * A repeated alias replaces the earlier mapping.
     */
    public MybatisGeneratorImpl typeAdaptor(String alias, Class<?> clazz) {
        typeAdaptor.put(alias, clazz.getCanonicalName());
        return this;
    }

    /**
     * 按 opt 为每张表生成文件
     */
    public void generate(Connection connection, String dir) throws Exception {
        for (String t : table) {
            // Only the prepared statement's metadata is read; the query itself is never executed.
            var meta = connection.prepareStatement("select * from " + t).getMetaData();
            // Prefixing "_" makes camel capitalise the first letter, e.g. "user_role" becomes
            // "_user_role", then "UserRole".
            String name = camel("_" + t), model = generateModel + "." + name, body = "";
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                String column = meta.getColumnName(i), property = camel(column);
                // XML gets result elements; other options get fields typed by the override map,
                // falling back to the JDBC class with "[B" written as byte[].
                body += opt == Option.XML ? "        <result column=\"" + column + "\" property=\"" + property + "\"/>\n"
                        : "    private " + typeAdaptor.getOrDefault(meta.getColumnTypeName(i),
                        meta.getColumnClassName(i).replace("[B", "byte[]")) + " " + property + ";\n";
            }
            switch (opt) {
                case MODEL -> write(dir, generateModel, name + ".java", "package " + generateModel
                        + ";\n\n@lombok.Data\npublic class " + name + (extendsModel == null ? ""
                        : " extends " + extendsModel.getCanonicalName()) + " {\n" + body + "}\n");
                // The base interface is parameterised with the model's full name, e.g.
                // Base<pkg.UserRole>.
                case MAPPER -> write(dir, generateMapper, name + "Mapper.java", "package " + generateMapper
                        + ";\n\npublic interface " + name + "Mapper" + (extendsMapper == null ? ""
                        : " extends " + extendsMapper.getCanonicalName() + "<" + model + ">") + " {\n}\n");
                // The namespace names the mapper interface, so generateMapper must match the
                // package used for the MAPPER run.
                case XML -> write(dir, generateXml, name + "Mapper.xml", "<!DOCTYPE mapper PUBLIC \"-//mybatis.org//"
                        + "DTD Mapper 3.0//EN\" \"http://mybatis.org/dtd/mybatis-3-mapper.dtd\">\n<mapper namespace=\""
                        + generateMapper + "." + name + "Mapper\">\n    <resultMap id=\"BaseResultMap\" type=\""
                        + model + "\">\n" + body + "    </resultMap>\n</mapper>\n");
            }
        }
    }

    /**
     * Lower-cases everything, then turns each underscore plus the next character into that
     * character upper-cased: "USER_ID" becomes "userId".
     */
    private static String camel(String name) {
        return Pattern.compile("_(.)").matcher(name.toLowerCase()).replaceAll(m -> m.group(1).toUpperCase());
    }

    private static void write(String dir, String packageName, String file, String text) throws Exception {
        // Creates the package directories under dir first, then writes the file, replacing any
        // existing one.
        Files.writeString(Files.createDirectories(Path.of(dir, packageName.replace('.', '/'))).resolve(file), text);
    }
}

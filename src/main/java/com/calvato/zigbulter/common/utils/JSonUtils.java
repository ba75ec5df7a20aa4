package com.calvato.zigbulter.common.utils;

import com.calvato.zigbulter.common.Constants;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * Turns objects into JSON and back: toJSONString and toJSONObject through Gson, object2JSon by
 * reflecting over the object's fields.
 */
public class JSonUtils
{
    private static Gson gson = new Gson();

    /**
     * Gson text of any object, lists included; JSON keys are the field names.
     */
    public static String toJSONString(Object object)
    {
        return gson.toJson(object);
    }

    /**
     * Reads text written by toJSONString back into an object of the given class.
     */
    public static <T> T toJSONObject(String json, Class<T> clazz)
    {
        return gson.fromJson(json, clazz);
    }

    public static String object2JSon(Object object)
    {
        return toJsonObj(object).toString();
    }

    /**
     * Reads only the object's own declared fields, static ones included. Inherited fields are not
     * read, and a null object throws.
     */
    private static JSONObject toJsonObj(Object object)
    {

        // 获得bean的所有属性（反射）
        Field[] interfaceFields = object.getClass().getDeclaredFields();
        JSONObject bean = new JSONObject();

        for (int column = 0; column < interfaceFields.length; column++)
        {
            try
            {

                // 加上java.lang.reflect.AccessibleObject-public void setAccessible(boolean
                // flag)
                // 将此对象的 accessible 标志设置为指示的布尔值。值为 true
                // 则指示反射的对象在使用时应该取消 Java 语言访问检查。值为 false
                // 则指示反射的对象应该实施 Java 语言访问检查。
                interfaceFields[column].setAccessible(true);

                // 属性类型的简单名称(不带包名)
                String fieldType = interfaceFields[column].getType().getSimpleName();
                // Matching uses only the simple type name, so types with the same simple name in
                // different packages are treated alike.
                if (Constants.SimpleTypes.contains(fieldType))
                {
                    // Null simple values are left out of the JSON, not written as null.
                    if (interfaceFields[column].get(object) != null)
                    {
                        bean.put(interfaceFields[column].getName(),
                                interfaceFields[column].get(object));
                    }

                }
                else if (Constants.DefineTypes.contains(fieldType))
                {
                    // DefineTypes fields become nested objects through recursion; null ones are
                    // skipped. A field whose type is in neither set is left out.
                    if (interfaceFields[column].get(object) == null)
                    {
                        continue;
                    }
                    JSONObject subObj = toJsonObj(
                            interfaceFields[column].get(object));
                    bean.put(interfaceFields[column].getName(), subObj);
                }

            }
            catch (Exception e)
            {
            }
        }
        // If reading a field throws, that field is left out and the rest are still written.
        return bean;
    }

}

/*
 * Shared logic for copying values between an object and the views under a root view, matched by
 * resource id name. Keys come from Map entries, or from instance fields collected by fields, and
 * can be renamed through keys or overridden by @IdName. Each matched view is written by fillValue
 * or read by readValue. Both first look for a CustomFillAction registered for the view's class or
 * a superclass, and otherwise use built-in handling. context must be set before fill or read,
 * because idOf and Glide use it.
 */
package com.telvotra.rxvalue;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvotra.rxvalue.annotation.IdName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 填值 / 取值的公共部分：字段名（或 Map 的 key）与控件 id 名相同即对应，
 * 也可用 {@link IdName} 指定 id；各类控件用注册的 {@link CustomFillAction} 或默认方式填值。
 */
public class RxValueBuilder {

    protected Context context;
    /** 只处理这一类控件，null 为全部 */
    protected Class viewType;
    protected final Map<Class, CustomFillAction> actions = new HashMap<>();
    /** 字段名 → 控件 id 名 */
    protected final Map<String, String> keys = new HashMap<>();

    /** 控件类（或其父类）注册的填值方式 */
    public CustomFillAction getFillAction(Class viewClass) {
        // Walks up the class chain, so an action registered for TextView also serves EditText and
        // CompoundButton.
        for (Class c = viewClass; c != null; c = c.getSuperclass()) {
            CustomFillAction action = actions.get(c);
            if (action != null) {
                return action;
            }
        }
        return null;
    }

    /** 用 obj 填充 root 下的控件 */
    protected void fill(View root, Object obj) {
        if (obj instanceof Map) {
            for (Map.Entry entry : ((Map<?, ?>) obj).entrySet()) {
                // Map keys go through String.valueOf and idOf only; @IdName plays no part for
                // Maps.
                fillId(root, idOf(String.valueOf(entry.getKey())), entry.getValue());
            }
            return;
        }
        try {
            // Fields are made accessible in fields(), so private fields can be read here too.
            for (Map.Entry<Integer, Field> entry : fields(obj.getClass()).entrySet()) {
                fillId(root, entry.getKey(), entry.getValue().get(obj));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** 把 root 下控件的值读回 obj 的字段 */
    protected void read(View root, Object obj) {
        for (Map.Entry<Integer, Field> entry : fields(obj.getClass()).entrySet()) {
            View view = root.findViewById(entry.getKey());
            // Views that are missing, or not of viewType when one is set, are skipped.
            if (view == null || (viewType != null && !viewType.isInstance(view))) {
                continue;
            }
            Object value = readValue(view);
            // A null from readValue, such as from an ImageView with no action, leaves the field
            // unchanged.
            if (value != null) {
                try {
                    entry.getValue().set(obj, value);
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    // 类型对不上的字段不取值
                }
            }
        }
    }

    private void fillId(View root, int id, Object value) {
        // getIdentifier returns 0 for an unknown name, so keys without a matching view are
        // skipped.
        if (id == 0) {
            return;
        }
        View view = root.findViewById(id);
        if (view != null && (viewType == null || viewType.isInstance(view))) {
            fillValue(view, value);
        }
    }

    protected void fillValue(View view, Object value) {
        // Branch order matters: a CompoundButton given a non-Boolean value falls through to the
        // TextView branch and gets its label text set.
        CustomFillAction action = getFillAction(view.getClass());
        if (action != null) {
            action.fill(context, view, value, this);
        } else if (view instanceof CompoundButton && value instanceof Boolean) {
            ((CompoundButton) view).setChecked((Boolean) value);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? "" : String.valueOf(value));
        } else if (view instanceof ImageView) {
            // The value is passed to Glide as the load model, for example a URL string.
            Glide.with(context).load(value).into((ImageView) view);
        }
    }

    protected Object readValue(View view) {
        CustomFillAction action = getFillAction(view.getClass());
        if (action != null) {
            return action.read(context, view, this);
        } else if (view instanceof CompoundButton) {
            // Returns a Boolean or a String, so only fields that can hold those types are filled
            // when no action is registered.
            return ((CompoundButton) view).isChecked();
        } else if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return null;
    }

    /** 控件 id → 字段（含父类字段，不含静态字段和 java.* 类的字段）；@IdName 指定的优先，同名时子类优先 */
    private Map<Integer, Field> fields(Class clazz) {
        Map<Integer, Field> fields = new LinkedHashMap<>();
        // Stops at the first java.* class, so Object's fields and those of other JDK superclasses
        // are ignored.
        for (Class c = clazz; c != null && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                IdName idName = field.getAnnotation(IdName.class);
                int id = idName != null ? idName.value() : idOf(field.getName());
                // Subclass fields are visited first. A plain name is added only if its id is still
                // free, so the subclass wins, but an @IdName field always replaces the entry, even
                // one taken by a subclass. This map is rebuilt on every call.
                if (id != 0 && (idName != null || !fields.containsKey(id))) {
                    field.setAccessible(true);
                    fields.put(id, field);
                }
            }
        }
        return fields;
    }

    private int idOf(String name) {
        // A name renamed through convertKey maps to that id name; otherwise the field or key name
        // is used as given.
        String idName = keys.containsKey(name) ? keys.get(name) : name;
        return context.getResources().getIdentifier(idName, "id", context.getPackageName());
    }
}

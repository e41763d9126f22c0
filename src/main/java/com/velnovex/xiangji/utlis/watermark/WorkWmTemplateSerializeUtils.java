package com.velnovex.xiangji.utlis.watermark;

import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Saves a template to a file with Java serialization and reads it back.
 */
public class WorkWmTemplateSerializeUtils {

    public static void serializeTemplate(BaseWorkWmTemplate template, File file) {
        try (ObjectOutputStream outs = new ObjectOutputStream(new FileOutputStream(file))) {
            outs.writeObject(template);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the file cannot be read back, e.g. a stream written under another layout.
     */
    public static Object getDeserialize(File file) {
        try (ObjectInputStream ins = new ObjectInputStream(new FileInputStream(file))) {
            return ins.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

package com.brivivel.android.app.model.timeline.attachment;

import java.io.Serializable;

/**
 * Something attached to a text, such as a mention ("mention") of the badge with the given id,
 * written as name at offset in the text.
 */
public class Attachment implements Serializable {

    public String type;
    public String id;
    public String name;
    /**
     * offset and length index the text; for a mention they cover the shown name.
     */
    public int offset;
    public int length;
}

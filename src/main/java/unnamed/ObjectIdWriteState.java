package unnamed;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Keeps the Object Id of one object and whether it has already been written.
 */
public final class ObjectIdWriteState
{
    /**
     * Source of ids. It is consulted only when generateId finds no id stored yet.
     */
    public final ObjectIdGenerator<?> generator;

    /**
     * Id of the object; generated lazily on first request.
     */
    public Object objectId;

    /**
     * Set once the id has been written as a field.
     */
    protected boolean idWritten = false;

    public ObjectIdWriteState(ObjectIdGenerator<?> generator) {
        this.generator = generator;
    }

    /**
     * Returns the id for the given object, generating it on the first call.
     */
    public Object generateId(Object forPojo) {
        // A null result from the generator is not cached, so the next call asks the generator
        // again.
        if (objectId == null) {
            objectId = generator.generateId(forPojo);
        }
        return objectId;
    }

    /**
     * Writes the id as a field, either natively through the generator or
     * as a named property serialized by the configured serializer.
     */
    public void writeAsField(JsonGenerator gen,
            SerializerProvider provider, ObjectIdInfo oiw) throws IOException
    {
        // Set before anything is written, so later calls take the reference path in writeAsId even
        // when no property name is configured below.
        idWritten = true;
        if (gen.canWriteObjectId()) {
            Object objectId = this.objectId;
            // On the native path a null id is written as a null id string.
            String idStr = (objectId == null) ? null : objectId.toString();
            gen.writeObjectId(idStr);
            return;
        }
        ys6 name = oiw.propertyName;
        // Without a property name, nothing is written on the non-native path.
        if (name != null) {
            gen.writeFieldName(name);
            oiw.serializer.serialize(objectId, gen, provider);
        }
    }

    /**
     * Writes the id as a reference if it was already written or ids are always used.
     *
     * @return whether a reference was written
     */
    public boolean writeAsId(JsonGenerator gen,
            SerializerProvider provider, ObjectIdInfo oiw) throws IOException
    {
        // Returns false when no id exists yet, or when the id was never written and alwaysAsId is
        // off; nothing is written in that case.
        if ((objectId != null) && (idWritten || oiw.alwaysAsId)) {
            if (gen.canWriteObjectId()) {
                Object rawId = objectId;
                String idStr = String.valueOf(rawId);
                gen.writeObjectRef(idStr);
            } else {
                oiw.serializer.serialize(objectId, gen, provider);
            }
            return true;
        }
        return false;
    }

}

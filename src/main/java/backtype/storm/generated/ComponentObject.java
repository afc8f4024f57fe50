package backtype.storm.generated;

// A component's object, held as the bytes of its Java serialization
public class ComponentObject {
    private final byte[] serializedJava;

    public ComponentObject(byte[] serializedJava) {
        // The array is stored as given, not copied.
        this.serializedJava = serializedJava;
    }

    public byte[] get_serialized_java() {
        return serializedJava;
    }
}

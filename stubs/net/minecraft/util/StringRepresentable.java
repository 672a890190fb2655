// Stand-in for the host's net.minecraft.util.StringRepresentable.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(Supplier<E[]> values) { return new EnumCodec<>(values); }

    record EnumCodec<E extends Enum<E> & StringRepresentable>(Supplier<E[]> values) implements Codec<E> {
        @Override
        public DataResult<E> read(Object input) {
            return Arrays.stream(values.get()).filter(e -> e.getSerializedName().equals(input)).findFirst().map(DataResult::success).orElseGet(() -> Codec.fail("Unknown element name: " + input));
        }

        @Override public DataResult<Object> write(E value) { return DataResult.success(value.getSerializedName()); }
    }
}

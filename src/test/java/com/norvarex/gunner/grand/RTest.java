/*
 * Checks R against target/R.txt by reflection: the field count across R's nested classes must
 * equal the line count, and each line's class, field and value must match.
 */
package com.norvarex.gunner.grand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class RTest {
    @Test
    public void compiledResourcesHaveTheIdsOfR() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("target/R.txt"));
        int fields = 0;
        for (Class<?> type : R.class.getClasses()) {
            fields += type.getFields().length;
        }
        assertEquals(fields, lines.size());
        for (String line : lines) {
            // The limit of 4 keeps any spaces inside the value in part[3].
            String[] part = line.split(" ", 4);
            Object value = Class.forName(R.class.getName() + "$" + part[1]).getField(part[2]).get(null);
            // For example, "{ 0x1, 0x2 }" decodes to [1, 2].
            int[] ids = Arrays.stream(part[3].replaceAll("[{} ]", "").split(",")).mapToInt(Integer::decode).toArray();
            // Scalar fields are wrapped in a one-element array.
            assertArrayEquals(line, value instanceof int[] ? (int[]) value : new int[] {(int) value}, ids);
        }
    }
}

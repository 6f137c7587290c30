/*
 * Collapses runs of a repeated block of stack frames, such as deep recursion, keeping at most ten
 * consecutive copies of each block. The same class also acts as a no-op Action, supplies a flag
 * value, gives a toString that depends on kind, and holds a static helper that reads a
 * RecyclerView's layout orientation.
 */
package stacktrace;

import io.reactivex.functions.Action;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.google.android.gms.internal.measurement.v9_2;
import com.google.android.gms.internal.measurement.x9_2;

import app.measurement.FlagRegistry;
import app.measurement.FlagSupplier;

import java.util.HashMap;
import java.util.List;

public final class RepeatCollapsingTrimmer implements GeometryLayer, Action, FlagSupplier {
    /**
     * Selects the toString text; only 1 has its own name.
     */
    public final int kind;

    /**
     * Returns the LinearLayoutManager orientation (1 is vertical); any other layout manager
     * throws.
     */
    public static int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        } else {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }

    public RepeatCollapsingTrimmer(int i) {
        this.kind = i;
    }

    @Override
    public Object getValue() {
        List flags = FlagRegistry.flags;
        v9_2.e.get();
        return (Long) x9_2.d0.b();
    }

    @Override
    public void run() {
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        // hashMap holds, for each frame, the index of the loop step that last saw it. repeats
        // counts consecutive copies of the current block, including its first occurrence.
        HashMap hashMap = new HashMap();
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[stackTraceElementArr.length];
        int trimmedCount = 0;
        int repeats = 1;
        for (int index = 0; index < stackTraceElementArr.length; index++) {
            int start = index;
            StackTraceElement stackTraceElement = stackTraceElementArr[index];
            Integer previous = (Integer) hashMap.get(stackTraceElement);
            // A known frame starts a repeat when the frames since its last occurrence follow again right away
            boolean repeating = false;
            if (previous != null) {
                int previousIndex = previous.intValue();
                int windowSize = index - previousIndex;
                if (index + windowSize <= stackTraceElementArr.length) {
                    repeating = true;
                    for (int offset = 0; offset < windowSize; offset++) {
                        if (!stackTraceElementArr[previousIndex + offset].equals(stackTraceElementArr[index + offset])) {
                            repeating = false;
                            break;
                        }
                    }
                }
            }
            if (repeating) {
                int windowSize = index - previous.intValue();
                // Only ten copies are kept. Later copies are skipped, and repeats stays at 10
                // until a non-repeating frame resets it. Example: A B A B A B C keeps all seven
                // frames, because only three copies of A B occur.
                if (repeats < 10) {
                    System.arraycopy(stackTraceElementArr, index, stackTraceElementArr2, trimmedCount, windowSize);
                    trimmedCount += windowSize;
                    repeats++;
                }
                // Jumps past the whole copy. Frames inside it keep their older map entries; only
                // its first frame is updated below.
                index += windowSize - 1;
            } else {
                stackTraceElementArr2[trimmedCount] = stackTraceElementArr[index];
                trimmedCount++;
                repeats = 1;
            }
            hashMap.put(stackTraceElement, Integer.valueOf(start));
        }
        StackTraceElement[] stackTraceElementArr3 = new StackTraceElement[trimmedCount];
        System.arraycopy(stackTraceElementArr2, 0, stackTraceElementArr3, 0, trimmedCount);
        // The original array comes back when no frame was dropped.
        return trimmedCount < stackTraceElementArr.length ? stackTraceElementArr3 : stackTraceElementArr;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }
}

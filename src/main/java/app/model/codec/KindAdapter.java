/*
 * Combines many unrelated callback roles in one final class, and most methods switch on the
 * integer kind fixed at construction to choose what that role does. The same instance can act as
 * an input check, a view factory, an error handler, a signal dispatcher, a surface provider or a
 * JSON decoder. The densest path is readJson, which turns one Android JsonReader object into a
 * build id, source file, parameter, frame group or module record. It reads property names in any
 * order, skips unknown ones and throws with a list of missing required properties. The frame-group
 * branch reads its frame list through a new kind-23 instance, and nothing mutable is shared
 * because kind is final.
 */
package app.model.codec;

import report.Charsets;
import report.FrameGroup;
import report.ModuleInfo;
import report.ParameterBuilder;
import report.RolloutAssignment;
import report.SourceFile;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Base64;
import android.util.JsonReader;
import android.view.Surface;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import frame.FrameAction;
import supply.ValueSource;
import timing.Clock;
import priority.Prioritized;
import priority.PriorityLevels;
import app.scan.error.ResultErrorHandler;
import app.scan.error.ResultException;
import view.property.PropertyCheck;
import view.property.PropertyDefaults;
import view.property.PropertyRule;
import view.property.PropertyTest;

import java.io.IOException;
import java.util.List;

import camera.FrameRenderer;
import camera.SurfaceHandoff;

// One implementation shared by many callback interfaces; what each call does depends on kind.
public final class KindAdapter implements PropertyCheck, com.yandex.mobile.ads.mediation.bigoads.g_2, PropertyRule, PropertyTest, FrameRenderer, ValueSource, Prioritized, com.google.android.material.textfield.u_2, ResultErrorHandler, com.yandex.mobile.ads.mediation.appnext.acn, PurchasesUpdatedListener {
    /**
     * Selects the branch in every switch below; a value with no matching case falls to that
     * switch's default, so kind 0 reads JSON exactly as kind 23 does.
     */
    public final int kind;

    public KindAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Preset instances for kinds 0 to 4: in dispatch, kinds 0 to 3 choose deliver, forward, relay
     * and post, and kind 4 reaches send through the default.
     */
    public static final KindAdapter zeroKind = new KindAdapter(0);
    public static final KindAdapter oneKind = new KindAdapter(1);
    public static final KindAdapter twoKind = new KindAdapter(2);
    public static final KindAdapter threeKind = new KindAdapter(3);
    public static final KindAdapter fourKind = new KindAdapter(4);

    @Override
    public void renderFrame(SurfaceHandoff surfaceProvider) {
        // The texture is created with GL texture name 0 and given the requested resolution as its
        // buffer size, then detached from the GL context right away, so no GL context stays bound
        // to it when it is handed on.
        final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceProvider.resolution.getWidth(), surfaceProvider.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        final Surface surface = new Surface(surfaceTexture);

        // The Surface and its SurfaceTexture both go into the FrameAction, so the action run on
        // Clock.executor() has both objects.
        surfaceProvider.supplySurface(surface, Clock.executor(), new FrameAction(surface, 0, surfaceTexture));
    }

    @Override
    public View a(Context context) {
        // Kinds 27 and 28 choose between two factory methods of one class; every other kind,
        // including the presets 0 to 4, uses the factory of another class.
        switch (kind) {
            case 27: return com.yandex.mobile.ads.mediation.appnext.w_2.d(context);
            case 28: return com.yandex.mobile.ads.mediation.appnext.w_2.c(context);
            default: return com.yandex.mobile.ads.mediation.bigoads.z_2.b(context);
        }
    }

    @Override
    public boolean accepts(Object param) {
        // Kind 6 casts param to String and then continues into kind 5's branch, so both return
        // true, but kind 6 still throws ClassCastException for a non-String value.
        switch (kind) {
            case 6: String text = (String) param;
            case 5:
                KindAdapter shared = PropertyDefaults.shared;
                return true;
            // Kinds 10, 11 and the default all need a non-empty String: "" gives false, "a" gives
            // true, a null param throws NullPointerException and a non-String throws
            // ClassCastException.
            case 10: return !((String) param).isEmpty();
            case 11: return ((String) param).length() > 0;
            default: return ((String) param).length() > 0;
        }
    }

    @Override
    public void rethrow(ResultException exception) {
        // Only kind 8 passes the exception on to the caller; every other kind absorbs it by
        // returning normally.
        switch (kind) {
            case 8: throw exception;
            default: return;
        }
    }

    // Unused no-op.
    private void ignore(ResultException exception) {}

    /**
     * Kinds outside 0 to 3, including negative ones, fall to send.
     */
    public void dispatch(Dispatcher dispatcher, Signal signal) {
        switch (kind) {
            case 0: dispatcher.deliver(signal); break;
            case 1: dispatcher.forward(signal); break;
            case 2: dispatcher.relay(signal); break;
            case 3: dispatcher.post(signal); break;
            default: dispatcher.send(signal); break;
        }
    }

    @Override
    public int getPriority() {
        // Read only for its side effect of loading PriorityLevels.
        int level = PriorityLevels.level;
        // The same value comes back for every kind, the largest int priority possible.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object get() {
        // No kind supplies a value, so every call fails with IllegalStateException.
        throw new IllegalStateException();
    }

    /**
     * Each case reads one whole JSON object and leaves the reader just past it, so a caller
     * reading a list or an enclosing object stays in step.
     */
    public Object readJson(JsonReader in) throws IOException {
        switch (this.kind) {
            case 18:
                // This branch makes no presence check of its own; names that never appear simply
                // leave the builder untouched before build() is called.
                buildid.BuildIdBuilder idBuilder = new buildid.BuildIdBuilder(false);
                in.beginObject();
                while (in.hasNext()) {
                    String nextName = in.nextName();
                    // Throws NullPointerException at once if the reader yields a null name, before
                    // the switch uses it.
                    nextName.getClass();
                    switch (nextName) {
                        case "libraryName":
                            idBuilder.setLibraryName(in.nextString());
                            break;
                        case "arch":
                            idBuilder.setArch(in.nextString());
                            break;
                        case "buildId":
                            idBuilder.setBuildId(in.nextString());
                            break;
                        default:
                            // skipValue consumes the whole value under an unknown name, nested
                            // objects and arrays included, so the next hasNext and nextName line
                            // up.
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();
                return idBuilder.build();
            case 19:
                java.lang.String filename = null;
                byte[] contents = null;
                in.beginObject();

                while (in.hasNext()) {
                    java.lang.String nextName = in.nextName();

                    switch (nextName) {
                        case "filename":
                            filename = in.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            break;
                        case "contents":
                            // Flag 2 is Base64.NO_WRAP, so the text is decoded as one unbroken
                            // Base64 string.
                            contents = Base64.decode(in.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            break;
                        default:
                            in.skipValue();
                            break;
                    }
                }

                in.endObject();

                StringBuilder builder = null;
                Object instance;
                // Both properties are required: with only filename present, the builder holds "
                // contents", and that text is passed to TextUtil.prepend with the prefix for the
                // exception message.
                if (filename != null && contents != null) {
                    instance = new SourceFile(filename, contents);
                } else {
                    builder = new StringBuilder();
                    if (filename == null) {
                        builder.append(" filename");
                    }
                    if (contents == null) {
                        builder.append(" contents");
                    }
                    throw new IllegalStateException(text.TextUtil.prepend(builder, "Missing required properties:"));
                }
                return instance;
            case 20:
                // The rolloutVariant property is a nested object that is decoded inline on the
                // same reader, and the outer loop then resumes with the next outer name.
                ParameterBuilder builder2 = new ParameterBuilder();
                in.beginObject();

                while (in.hasNext()) {
                    String name = in.nextName();
                    name.getClass();
                    switch (name) {
                        case "parameterValue":
                            builder2.setParameterValue(in.nextString());
                            break;
                        case "rolloutVariant":
                            Object rolloutVariant = null;
                            in.beginObject();

                            String rolloutId = null;
                            String variantId = null;
                            while (in.hasNext()) {
                                String inner = in.nextName();
                                switch (inner) {
                                    case "rolloutId": {
                                        rolloutId = in.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        break;
                                    }
                                    case "variantId": {
                                        variantId = in.nextString();
                                        if (variantId == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        break;
                                    }
                                    default: {
                                        in.skipValue();
                                        break;
                                    }
                                }
                            }
                            in.endObject();

                            // Both ids are required inside rolloutVariant, so one missing id
                            // aborts the whole parameter read and not only this property.
                            if (rolloutId == null || variantId == null) {
                                StringBuilder sb = new StringBuilder();
                                if (rolloutId == null) {
                                    sb.append(" rolloutId");
                                }
                                if (variantId == null) {
                                    sb.append(" variantId");
                                }
                                throw new IllegalStateException(text.TextUtil.prepend(sb, "Missing required properties:"));
                            }
                            rolloutVariant = new RolloutAssignment(rolloutId, variantId);
                            builder2.rolloutAssignment = (RolloutAssignment) rolloutVariant;
                            break;
                        case "parameterKey":
                            builder2.setParameterKey(in.nextString());
                            break;
                        case "templateVersion":
                            // templateVersion is read as a long, unlike the string properties
                            // around it.
                            builder2.setTemplateVersion(in.nextLong());
                            break;
                        default:
                            in.skipValue();
                            break;
                    }
                }

                in.endObject();
                return builder2.build();
            case 21:
                String groupName = null;
                // importance defaults to 0, which cannot show whether it was present, so bit 1 of
                // bits records that the property was seen.
                byte bits = 0;
                int importance = 0;
                List<Object> frames = null;

                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    name.getClass();
                    switch (name) {
                        case "importance":
                            importance = in.nextInt();
                            bits |= 1;
                            break;
                        case "name":
                            groupName = in.nextString();
                            if (groupName == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "frames":
                            // The frame array is read by passing a fresh kind-23 instance to
                            // readList, and that kind's readJson delegates to
                            // JsonReading.readFrame.
                            frames = json.JsonReading.readList(in, new KindAdapter(23));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        default:
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();

                // For example, an object with name and frames but no importance leaves bits at 0,
                // so the message lists only " importance".
                if (bits != 1 || groupName == null || frames == null) {
                    StringBuilder sb = new StringBuilder();
                    if (groupName == null) {
                        sb.append(" name");
                    }
                    if ((bits & 1) == 0) {
                        sb.append(" importance");
                    }
                    if (frames == null) {
                        sb.append(" frames");
                    }
                    throw new IllegalStateException(text.TextUtil.prepend(sb, "Missing required properties:"));
                }

                return new FrameGroup(importance, groupName, frames);
            case 22:
                String module = null;
                String fileName = null;
                // Bit 1 marks baseAddress and bit 2 marks size; both must be seen, giving 3,
                // because either long could legitimately be 0.
                byte requiredBits = 0;
                long base = 0;
                long size = 0;

                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    name.getClass();
                    switch (name) {
                        case "name":
                            fileName = in.nextString();
                            if (fileName == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "size":
                            size = in.nextLong();
                            requiredBits = (byte)(requiredBits | 2);
                            break;
                        case "uuid":
                            // uuid is optional: its Base64 text is decoded and the bytes read as
                            // UTF-8, and module stays null if the name never appears.
                            byte[] decoded = android.util.Base64.decode(in.nextString(), 2);
                            module = new String(decoded, Charsets.UTF_8);
                            break;
                        case "baseAddress":
                            base = in.nextLong();
                            requiredBits = (byte)(requiredBits | 1);
                            break;
                        default:
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();

                // For example, name and baseAddress present but no size gives requiredBits 1, so
                // only " size" is reported.
                if (requiredBits != 3 || fileName == null) {
                    StringBuilder sb = new StringBuilder();
                    if ((requiredBits & 1) == 0) {
                        sb.append(" baseAddress");
                    }
                    if ((requiredBits & 2) == 0) {
                        sb.append(" size");
                    }
                    if (fileName == null) {
                        sb.append(" name");
                    }
                    throw new IllegalStateException(text.TextUtil.prepend(sb, "Missing required properties:"));
                }

                // The constructor takes the name, the uuid text, the base address and the size, in
                // that order, which differs from the JSON reading order.
                return new ModuleInfo(fileName, module, base, size);
            case 23: return json.JsonReading.readFrame(in);
            default: return json.JsonReading.readFrame(in);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Hands the billing result and purchase list on together to a static handler, whatever
        // kind this instance has.
        com.my.tracker.obfuscated.t_2.e(billingResult, purchases);
    }

    /**
     * Both b and c ignore the exception for every kind.
     */
    @Override
    public void b(Exception exception) {
    }

    @Override
    public void c(Exception exception) {
    }

    @Override
    public boolean isValid(List rules) {
        // Returns true for any rules list, empty or null included, and kind plays no part.
        KindAdapter shared = PropertyDefaults.shared;
        return true;
    }
}

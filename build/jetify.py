#!/usr/bin/env python3
"""Jetifier for AARs built against the old Android support library (run once per unpacked AAR by
prepare.sh): renames android.support classes to their AndroidX names in classes.jar (class-file
constant pools) and in the res XML, as Android's own build does with android.enableJetifier.
Only the names the AARs of this project use are mapped. Usage: jetify.py <unpacked-aar-dir>"""
import os, struct, sys, zipfile, io

MAP = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/content/res/ResourcesCompat': 'androidx/core/content/res/ResourcesCompat',
    'android/support/v4/graphics/drawable/DrawableCompat': 'androidx/core/graphics/drawable/DrawableCompat',
    'android/support/v4/graphics/ColorUtils': 'androidx/core/graphics/ColorUtils',
    'android/support/v4/view/animation/PathInterpolatorCompat': 'androidx/core/view/animation/PathInterpolatorCompat',
    'android/support/v4/util/SimpleArrayMap': 'androidx/collection/SimpleArrayMap',
    'android/support/v7/text/AllCapsTransformationMethod': 'androidx/appcompat/text/AllCapsTransformationMethod',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/v7/widget/LinearLayoutManager': 'androidx/recyclerview/widget/LinearLayoutManager',
    'android/support/v7/widget/GridLayoutManager': 'androidx/recyclerview/widget/GridLayoutManager',
    'android/support/v7/widget/': 'androidx/appcompat/widget/',
}
KEYS = sorted(MAP, key=len, reverse=True)


def remap(s):
    if 'android/support/' not in s and 'android.support.' not in s:
        return s
    for k in KEYS:
        s = s.replace(k, MAP[k]).replace(k.replace('/', '.'), MAP[k].replace('/', '.'))
    return s


def jetify_class(data):
    # rewrite the CONSTANT_Utf8 entries of the constant pool; the rest of the class is kept as is
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    i, n = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln].decode('utf-8', 'surrogatepass')
            b = remap(s).encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(b)) + b
            i += 3 + ln
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    out += data[i:]
    return bytes(out)


def main(d):
    jar = os.path.join(d, 'classes.jar')
    if os.path.isfile(jar):
        with zipfile.ZipFile(jar) as z:
            entries = [(e, z.read(e)) for e in z.infolist()]
        if any(b'android/support/' in b for _, b in entries):
            buf = io.BytesIO()
            with zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as z:
                for e, b in entries:
                    z.writestr(e.filename, jetify_class(b) if e.filename.endswith('.class') else b)
            open(jar, 'wb').write(buf.getvalue())
    for root, _, files in os.walk(os.path.join(d, 'res')):
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(root, f)
                t = open(p, encoding='utf-8').read()
                if 'android.support.' in t:
                    open(p, 'w', encoding='utf-8').write(remap(t))


if __name__ == '__main__':
    main(sys.argv[1])

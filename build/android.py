#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR's classes.jar (and libs/*.jar) from target/aar into target/classes,
   since Maven can put no .aar on a class path; test-only AARs (target/aar-test) go into
   target/test-classes.
"""
import glob, os, sys, zipfile, io

base, target = sys.argv[1], sys.argv[2]
aars = sorted(glob.glob(os.path.join(target, 'aar', '*.aar')))
names = set(os.path.basename(a) for a in aars)
test_aars = [a for a in sorted(glob.glob(os.path.join(target, 'aar-test', '*.aar')))
             if os.path.basename(a) not in names]


def unpack_jar(data, classes):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name.startswith('META-INF/'):
                continue
            dest = os.path.join(classes, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(jar.read(name))


for aar in aars + test_aars:
    classes = os.path.join(target, 'test-classes' if aar in test_aars else 'classes')
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                unpack_jar(z.read(name), classes)
print('android.py: unpacked the classes of %d AARs (%d for tests only)' % (len(aars) + len(test_aars), len(test_aars)))

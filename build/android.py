#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR's classes.jar (and libs/*.jar) from target/aar into target/classes,
   since Maven can put no .aar on a class path; test-only AARs (target/aar-test) go into
   target/test-classes.
2. Builds target/aapt/resources.apk, the apk that Robolectric loads (test_config.properties),
   with Debian's aapt (v1) from src/main/AndroidManifest.xml, src/main/res, src/main/assets and
   the AARs' res/:
   - Each resource in src/main/res keeps the number that the R classes (the five own R.java, which
     agree on each name) hold: a generated values/public.xml pins it. A resource with no R field,
     or one that ends up under another number, fails the build. AAR resources are pinned above
     every number R holds, AAR-only types above R's types.
   - aapt v1 always writes package 0x7f: the table (package id, references, attribute values, bag
     parents and keys) and every binary XML (resource map, attribute values, CDATA) are moved to
     0x41, and a library chunk maps the package name to 0x41.
   - plugin.common's attrs and ids (R numbers 0x32......) stand in values files of their own in
     src/main/res. A second aapt run builds them as package com.cyrotec.app.plugin.common, moved to
     0x32; the main run takes it as a second -I (layouts say @com.cyrotec.app.plugin.common:id/x),
     and its package chunk is appended to the table, with a library entry for 0x32.
   - AAR res/ is fixed for Debian's aapt (<id name="x"/> as <item type="id" name="x"/>, no
     android:lStar). aapt writes the R classes of the AAR packages (--extra-packages), moved to
     0x41, into target/generated-sources/aapt; never R for the five own packages.
"""
import glob, io, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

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

# ---------------------------------------------------------------------------------------------
# 2. Resources

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE, APP_ID = 'com.cyrotec.app.mass.user', 0x41
COMMON_PACKAGE, COMMON_ID = 'com.cyrotec.app.plugin.common', 0x32
OWN_PACKAGES = ['com.cyrotec.app.' + p for p in
                ('mass.baseStyle', 'mass.user', 'sdk.chat.emoji', 'sdk.chat.support', 'sdk.chat.user')]
ARRAYS = ('string-array', 'integer-array', 'array')
NOT_RESOURCES = ('eat-comment', 'skip', 'public', 'java-symbol', 'add-resource')
work = os.path.join(target, 'aapt')
errors = []


def fail(lines):
    sys.exit('android.py: resources:\n  ' + '\n  '.join(lines))


def read_r():
    """(type, field) -> number from the five own R classes; all of them must agree."""
    numbers, source = {}, {}
    for package in OWN_PACKAGES:
        path = os.path.join(base, 'src/main/java', package.replace('.', '/'), 'R.java')
        kind = None
        for line in open(path, encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                kind = m.group(1)
            m = re.match(r'\s*public (?:static final|final static) int (\w+)\s*=\s*(\w+);', line)
            if m and kind != 'styleable':
                key, number = (kind, m.group(1)), int(m.group(2), 0)
                if numbers.setdefault(key, number) != number:
                    errors.append('%s.R.%s.%s = 0x%08x, but %s.R says 0x%08x'
                                  % (package, kind, key[1], number, source[key], numbers[key]))
                source.setdefault(key, package)
    return numbers


def defined(res):
    """(type, field name) -> (resource name, file) of each resource that a res/ folder defines."""
    found = {}

    def add(kind, name, path):
        found.setdefault((kind, name.replace('.', '_')), (name, path))

    for path in sorted(glob.glob(os.path.join(res, '*', '*'))):
        kind = os.path.basename(os.path.dirname(path)).split('-')[0]
        if kind != 'values':
            add(kind, os.path.basename(path).split('.')[0], path)
        if not path.endswith('.xml'):
            continue
        for name in re.findall(r'@\+id/([\w.]+)', open(path, encoding='utf-8').read()):
            add('id', name, path)
        if kind != 'values':
            continue
        for element in ET.parse(path).getroot():
            tag = element.tag
            attrs = [element] if tag == 'attr' else []
            if tag == 'declare-styleable':
                attrs = [a for a in element if a.tag == 'attr']
            elif tag == 'item':
                add(element.get('type'), element.get('name'), path)
            elif tag not in NOT_RESOURCES + ('attr',) and isinstance(tag, str):
                add('array' if tag in ARRAYS else tag, element.get('name'), path)
            for attr in attrs:
                if ':' not in attr.get('name'):
                    add('attr', attr.get('name'), path)
                for value in attr:
                    if value.tag in ('enum', 'flag'):
                        add('id', value.get('name'), path)
    return found


def aapt(*args):
    run = subprocess.run(['aapt', 'package', '-f', '-I', FRAMEWORK] + list(args), capture_output=True, text=True)
    if run.returncode:
        fail(['aapt failed:'] + (run.stdout + run.stderr).strip().split('\n'))


def public_xml(folder, pins, declared):
    """values/public.xml with a <public> for each pin; ids also get an <item type="id">."""
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n')
        for (kind, _), (name, number) in sorted(pins.items()):
            f.write('<public type="%s" name="%s" id="0x7f%06x"/>\n' % (kind, name, number & 0xffffff))
            if kind == 'id' and (kind, name.replace('.', '_')) not in declared:
                f.write('<item type="id" name="%s"/>\n' % name)
        f.write('</resources>\n')


# -- resources.arsc and binary XML --------------------------------------------------------------

def u16(b, o):
    return struct.unpack_from('<H', b, o)[0]


def u32(b, o):
    return struct.unpack_from('<I', b, o)[0]


def chunks(b, start, end):
    """(offset, type, header size, size) of the chunks between start and end."""
    while start < end:
        yield start, u16(b, start), u16(b, start + 2), u32(b, start + 4)
        start += u32(b, start + 4)


def string_pool(b, o):
    count, utf8, start = u32(b, o + 8), u32(b, o + 16) & 0x100, o + u32(b, o + 20)
    out = []
    for i in range(count):
        p = start + u32(b, o + u16(b, o + 2) + 4 * i)
        if utf8:
            p += 2 if b[p] & 0x80 else 1
            n = b[p] & 0x7f
            p += 1
            if b[p - 1] & 0x80:
                n, p = n << 8 | b[p], p + 1
            out.append(bytes(b[p:p + n]).decode('utf-8'))
        else:
            n, p = u16(b, p), p + 2
            if n & 0x8000:
                n, p = (n & 0x7fff) << 16 | u16(b, p), p + 2
            out.append(bytes(b[p:p + 2 * n]).decode('utf-16-le'))
    return out


def move_id(b, o, old, new):
    """A resource id stored at o (little-endian: the package byte is the last one)."""
    if b[o + 3] == old:
        b[o + 3] = new


def move_value(b, o, old, new):
    """A Res_value at o: references and attribute values (plain or dynamic) move."""
    if b[o + 3] in (0x01, 0x02, 0x07, 0x08):
        move_id(b, o + 4, old, new)


def move_table(b, old, new, strings=True):
    """Moves the package of a resources.arsc from old to new; returns {(type, field name): id}.
    Without strings, plain values that are strings (aapt's "" of a declared id) become false, as
    the package goes into another table."""
    ids = {}
    for pkg, kind, header, size in chunks(b, u16(b, 2), len(b)):
        if kind != 0x0200:
            continue
        struct.pack_into('<I', b, pkg + 8, new)
        types, keys = string_pool(b, pkg + u32(b, pkg + 268)), string_pool(b, pkg + u32(b, pkg + 276))
        for c, kind, header, _ in chunks(b, pkg + header, pkg + size):
            if kind != 0x0201:
                continue
            type_id, entries = b[c + 8], c + u32(b, c + 16)
            for i in range(u32(b, c + 12)):
                offset = u32(b, c + header + 4 * i)
                if offset == 0xffffffff:
                    continue
                e = entries + offset
                ids[(types[type_id - 1], keys[u32(b, e + 4)].replace('.', '_'))] = new << 24 | type_id << 16 | i
                if u16(b, e + 2) & 1:  # a bag: parent, then (key, value) pairs
                    move_id(b, e + 8, old, new)
                    for m in range(e + u16(b, e), e + u16(b, e) + 12 * u32(b, e + 12), 12):
                        move_id(b, m, old, new)
                        move_value(b, m + 4, old, new)
                else:
                    move_value(b, e + u16(b, e), old, new)
                    if not strings and b[e + u16(b, e) + 3] == 0x03:
                        struct.pack_into('<BI', b, e + u16(b, e) + 3, 0x12, 0)
    return ids


def move_xml(b, old, new):
    for c, kind, header, size in chunks(b, u16(b, 2), len(b)):
        if kind == 0x0180:  # resource map
            for o in range(c + header, c + size, 4):
                move_id(b, o, old, new)
        elif kind == 0x0102:  # start element: its attributes
            ext = c + header
            for i in range(u16(b, ext + 12)):
                move_value(b, ext + u16(b, ext + 8) + i * u16(b, ext + 10) + 12, old, new)
        elif kind == 0x0104:  # CDATA
            move_value(b, c + header + 4, old, new)


def with_library(b, pkg, libraries):
    """b with the package chunk at pkg holding one library chunk (RES_TABLE_LIBRARY_TYPE), of libraries."""
    body = b''.join(struct.pack('<I', i) + name.encode('utf-16-le').ljust(256, b'\0') for i, name in libraries)
    end = pkg + u32(b, pkg + 4)
    package = bytearray(b[pkg:pkg + u16(b, pkg + 2)])
    for c, kind, _, size in chunks(b, pkg + u16(b, pkg + 2), end):
        if kind != 0x0203:
            package += b[c:c + size]
    package += struct.pack('<HHII', 0x0203, 12, 12 + len(body), len(libraries)) + body
    struct.pack_into('<I', package, 4, len(package))
    return b[:pkg] + package + b[end:]


def package_at(b):
    return next(c for c, kind, _, _ in chunks(b, u16(b, 2), len(b)) if kind == 0x0200)


def rewrite_apk(source, dest, arsc):
    """Copies an apk with the given resources.arsc, moving 0x7f to APP_ID in each binary XML."""
    with zipfile.ZipFile(source) as zin, zipfile.ZipFile(dest + '.tmp', 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == 'resources.arsc':
                data = bytes(arsc)
            elif info.filename.endswith('.xml') and data[:2] == b'\3\0':
                data = bytearray(data)
                move_xml(data, 0x7f, APP_ID)
                data = bytes(data)
            zout.writestr(info, data)
    os.replace(dest + '.tmp', dest)


# -- the build ------------------------------------------------------------------------------------

def aar_res():
    """Each AAR's res/ under target/aapt/aar, fixed for Debian's aapt; and the AAR packages."""
    folders, packages = [], []
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            if 'R.txt' in z.namelist():
                packages.append(re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1))
            files = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not files:
                continue
            folder = os.path.join(work, 'aar', os.path.basename(aar)[:-4])
            for name in files:
                data = z.read(name)
                if name.endswith('.xml'):
                    text = data.decode('utf-8')
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'\s*<attr name="android:lStar"\s*/>|\s+android:lStar="[^"]*"', '', text)
                    data = text.encode('utf-8')
                os.makedirs(os.path.dirname(os.path.join(folder, name)), exist_ok=True)
                with open(os.path.join(folder, name), 'wb') as f:
                    f.write(data)
            folders.append(os.path.join(folder, 'res'))
    return folders, [p for p in packages if p not in OWN_PACKAGES]


def build_resources():
    r = read_r()
    res, manifest = os.path.join(base, 'src/main/res'), os.path.join(base, 'src/main/AndroidManifest.xml')
    shutil.rmtree(work, ignore_errors=True)
    main_res, common_res = os.path.join(work, 'res'), os.path.join(work, 'common', 'res')
    shutil.copytree(res, main_res) if os.path.isdir(res) else os.makedirs(main_res)

    # plugin.common's values files go to the second run, whole
    own = defined(main_res)
    by_file = {}
    for key, (name, path) in own.items():
        by_file.setdefault(path, {})[name] = r.get(key, 0) >> 24 == COMMON_ID
    for path, common in sorted(by_file.items()):
        shown = 'res/' + os.path.relpath(path, main_res)
        if os.path.basename(os.path.dirname(path)) != 'values':
            errors.extend(['%s: @+id/%s is plugin.common\'s: write @%s:id/%s' % (shown, name, COMMON_PACKAGE, name)
                       for name, is_common in common.items() if is_common])
        elif len(set(common.values())) > 1:
            errors.append('%s mixes plugin.common resources (0x32......) with others: give them a file of their own'
                          % shown)
        elif True in common.values():
            os.makedirs(os.path.join(common_res, 'values'), exist_ok=True)
            shutil.move(path, os.path.join(common_res, 'values', os.path.basename(path)))
    common = {k: v for k, v in own.items() if r.get(k, 0) >> 24 == COMMON_ID}
    own = {k: v for k, v in own.items() if k not in common}

    pins, top, type_ids = {}, {}, {}
    for (kind, field), number in r.items():
        if number >> 24 == APP_ID:
            type_ids[kind] = number >> 16 & 0xff
            top[kind] = max(top.get(kind, 0), (number & 0xffff) + 1)
    free = dict(top)
    for key, (name, path) in sorted(own.items()):
        if key in r:
            pins[key] = (name, r[key])
            continue
        hint = 'a type that R lacks'
        if key[0] in free:
            hint, free[key[0]] = 'next free: 0x%02x%02x%04x' % (APP_ID, type_ids[key[0]], free[key[0]]), free[key[0]] + 1
        errors.append('res/%s: %s/%s has no R field: add it to the R class of the package that uses it, '
                      'with a free number of its type (%s)' % (os.path.relpath(path, main_res), key[0], name, hint))
    if errors:
        fail(errors)

    aar_folders, aar_packages = aar_res()
    from_aars = {}
    for folder in aar_folders:
        for key, value in defined(folder).items():
            from_aars.setdefault(key, value)
    next_type = max(type_ids.values()) + 1
    for key, (name, _) in sorted(from_aars.items()):
        if key in pins:
            continue
        if r.get(key, 0) >> 24 == APP_ID:
            pins[key] = (name, r[key])
            continue
        if key[0] not in type_ids:
            type_ids[key[0]], next_type = next_type, next_type + 1
        pins[key] = (name, APP_ID << 24 | type_ids[key[0]] << 16 | top.get(key[0], 0))
        top[key[0]] = top.get(key[0], 0) + 1
    declared = set(k for k, (_, path) in list(own.items()) + list(from_aars.items())
                   if k[0] == 'id' and '/values' in path)
    public_xml(os.path.join(main_res, 'values'), pins, declared)

    includes = []
    if common:
        public_xml(os.path.join(common_res, 'values'), {k: (v[0], r[k]) for k, v in common.items()},
                   set(k for k, (_, path) in common.items()))
        with open(os.path.join(work, 'common', 'AndroidManifest.xml'), 'w') as f:
            f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s"/>\n'
                    % COMMON_PACKAGE)
        apk = os.path.join(work, 'common.apk')
        aapt('-M', os.path.join(work, 'common', 'AndroidManifest.xml'), '-S', common_res, '-F', apk + '.7f')
        with zipfile.ZipFile(apk + '.7f') as z:
            common_table = bytearray(z.read('resources.arsc'))
        common_ids = move_table(common_table, 0x7f, COMMON_ID, strings=False)
        with zipfile.ZipFile(apk, 'w') as z:
            z.writestr('resources.arsc', bytes(common_table))
        includes = ['-I', apk]
        for key, (name, path) in common.items():
            if common_ids.get(key) != r[key]:
                errors.append('%s/%s: R says 0x%08x, plugin.common built 0x%08x'
                              % (key[0], name, r[key], common_ids.get(key, 0)))

    gen = os.path.join(work, 'gen')
    os.makedirs(gen)
    assets = os.path.join(base, 'src/main/assets')
    aapt('--auto-add-overlay', '-M', manifest, '-S', main_res, *sum([['-S', f] for f in aar_folders], []),
         *includes, *(['-A', assets] if os.path.isdir(assets) else []), '-F', os.path.join(work, 'main.apk'),
         '-m', '-J', gen, '--extra-packages', ':'.join(aar_packages))

    with zipfile.ZipFile(os.path.join(work, 'main.apk')) as z:
        table = bytearray(z.read('resources.arsc'))
    ids = move_table(table, 0x7f, APP_ID)
    holders = {number: key for key, number in r.items()}
    errors.extend('%s/%s: not in the table that aapt wrote' % (key[0], own[key][0]) for key in own if key not in ids)
    for key, number in sorted(ids.items()):
        if key in own and number != r[key]:
            errors.append('%s/%s: R says 0x%08x, aapt gave 0x%08x' % (key[0], own[key][0], r[key], number))
        elif number in holders and holders[number] != key:
            errors.append('%s/%s took 0x%08x, the number of R.%s.%s' % (key + (number,) + holders[number]))
    if errors:
        fail(errors)
    table = with_library(table, package_at(table), [(APP_ID, APP_PACKAGE)] + [(COMMON_ID, COMMON_PACKAGE)] * bool(common))
    if common:
        pkg = package_at(common_table)
        table += with_library(common_table[pkg:pkg + u32(common_table, pkg + 4)], 0, [(COMMON_ID, COMMON_PACKAGE)])
        struct.pack_into('<I', table, 8, 2)
    struct.pack_into('<I', table, 4, len(table))
    rewrite_apk(os.path.join(work, 'main.apk'), os.path.join(work, 'resources.apk'), table)

    # the AAR packages' R classes, moved to APP_ID
    out = os.path.join(target, 'generated-sources', 'aapt')
    shutil.rmtree(out, ignore_errors=True)
    written = 0
    for package in aar_packages:
        path = os.path.join(package.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(os.path.join(out, path)), exist_ok=True)
        with open(os.path.join(gen, path), encoding='utf-8') as f:
            text = re.sub(r'0x7f([0-9a-f]{6})', r'0x%02x\1' % APP_ID, f.read())
        with open(os.path.join(out, path), 'w', encoding='utf-8') as f:
            f.write(text)
        written += 1
    return len(own), len(common), len(from_aars), written


own_count, common_count, aar_count, r_count = build_resources()
print('android.py: unpacked the classes of %d AARs (%d for tests only); resources.apk: %d own resources '
      '(%d of plugin.common) at their R numbers, %d from AARs; R of %d AAR packages'
      % (len(aars) + len(test_aars), len(test_aars), own_count + common_count, common_count, aar_count, r_count))

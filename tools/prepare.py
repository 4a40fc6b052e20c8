#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by exec-maven-plugin at generate-sources).

1. Unpacks the AARs and androidx jars that maven-dependency-plugin copied to target/lib into target/classes
   (renaming old support-library types in the refresh-* classes, as Jetifier would) and patches the parcelize
   compiler plugin for the unshaded compiler.
2. Rewrites the AARs' res/ into what aapt v1 accepts, builds a supplement package with the framework names newer
   than API 29, pins the app's resource ids to the given R.java (public.xml) and runs aapt: the .ap_ for
   Robolectric and the R classes of the library packages (the app keeps its own R.java).
3. Writes Robolectric's com/android/tools/test_config.properties.
Usage: prepare.py <android-all jar>
"""
import os, re, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

T = os.path.abspath('target')
LIB, CLASSES, WORK = T + '/lib', T + '/classes', T + '/android'
GEN = T + '/generated-sources/r'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.zalvaren.healthreport'
R_JAVA = 'src/main/java/com/zalvaren/healthreport/R.java'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
JETIFY = [(b'android/support/annotation/', b'androidx/annotation/'),
          (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
          (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
          (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
          (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
          (b'android/support/v4/view/animation/', b'androidx/interpolator/view/animation/'),
          (b'android/support/v4/view/', b'androidx/core/view/'),
          (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
          (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView')]
CP_SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def read_constant_pool(data):
    """Returns (entries by index, offset after the pool); Utf8 entries as bytes, Integer entries as int."""
    count, i, k, pool = struct.unpack('>H', data[8:10])[0], 10, 1, {}
    while k < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            pool[k] = data[i + 3:i + 3 + length]
            i += 3 + length
        else:
            if tag == 3:
                pool[k] = struct.unpack('>i', data[i + 1:i + 5])[0]
            i += CP_SIZES[tag]
            k += tag in (5, 6)
        k += 1
    return pool, i


def rename_in_class(data, renames):
    """Rewrites the class file's Utf8 constants with the given (old, new) byte prefixes."""
    pool, end = read_constant_pool(data)
    out, i, k = bytearray(data[:10]), 10, 1
    while i < end:
        tag = data[i]
        if tag == 1:
            text = pool[k]
            for old, new in renames:
                text = text.replace(old, new)
            out += b'\x01' + struct.pack('>H', len(text)) + text
            i += 3 + struct.unpack('>H', data[i + 1:i + 3])[0]
        else:
            out += data[i:i + CP_SIZES[tag]]
            i += CP_SIZES[tag]
            k += tag in (5, 6)
        k += 1
    return bytes(out) + data[end:]


def int_constants(data):
    """The static int constants of a class file: {field name: value}."""
    pool, i = read_constant_pool(data)
    i += 6
    i += 2 + 2 * struct.unpack('>H', data[i:i + 2])[0]
    fields, result = struct.unpack('>H', data[i:i + 2])[0], {}
    i += 2
    for _ in range(fields):
        name, attributes = pool[struct.unpack('>H', data[i + 2:i + 4])[0]], struct.unpack('>H', data[i + 6:i + 8])[0]
        i += 8
        for _ in range(attributes):
            attr_name, length = struct.unpack('>HI', data[i:i + 6])
            if pool.get(attr_name) == b'ConstantValue':
                value = pool.get(struct.unpack('>H', data[i + 6:i + 8])[0])
                if isinstance(value, int):
                    result[name.decode()] = value
            i += 6 + length
    return result


def unpack_jar(jar, renames=None):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            keep = entry.endswith('.kotlin_module') or entry.startswith('META-INF/services/')
            if entry.endswith('/') or entry.startswith('META-INF/') and not keep or entry.endswith('module-info.class'):
                continue
            data = z.read(entry)
            if renames and entry.endswith('.class'):
                data = rename_in_class(data, renames)
            os.makedirs(os.path.dirname(os.path.join(CLASSES, entry)), exist_ok=True)
            with open(os.path.join(CLASSES, entry), 'wb') as f:
                f.write(data)


def unpack_libraries():
    """Class files into target/classes, res into target/android/aar/<name>/res; returns the R packages."""
    packages = []
    for name in sorted(os.listdir(LIB)):
        path = os.path.join(LIB, name)
        if name.startswith('kotlin-parcelize-compiler'):
            os.makedirs(T + '/parcelize', exist_ok=True)
            with zipfile.ZipFile(path) as src, zipfile.ZipFile(T + '/parcelize/kotlin-parcelize-compiler.jar', 'w') as dst:
                for entry in src.namelist():
                    data = src.read(entry)
                    if entry.endswith('.class'):
                        data = rename_in_class(data, [(b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/')])
                    dst.writestr(entry, data)
        elif name.endswith('.jar'):
            unpack_jar(path)
        elif name.endswith('.aar'):
            out = os.path.join(WORK, 'aar', name[:-4])
            with zipfile.ZipFile(path) as z:
                for entry in z.namelist():
                    if entry.startswith('res/') or entry == 'classes.jar' or re.match(r'libs/.*\.jar$', entry):
                        z.extract(entry, out)
                manifest = z.read('AndroidManifest.xml').decode()
                if 'R.txt' in z.namelist() and z.read('R.txt').strip():
                    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            renames = JETIFY if name.startswith('refresh-') else None
            libs = out + '/libs'
            for jar in [out + '/classes.jar'] + ([os.path.join(libs, j) for j in os.listdir(libs)] if os.path.isdir(libs) else []):
                if os.path.exists(jar):
                    unpack_jar(jar, renames)
            fix_library_res(out + '/res')
    return packages


def fix_library_res(res):
    """Rewrites what aapt v1 rejects or silently breaks in a library's res folder."""
    if not os.path.isdir(res):
        return
    macros = {}
    for folder in sorted(os.listdir(res)):
        for file in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, file)
            if not file.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            if folder.startswith('values'):
                text = re.sub(r'<declare-styleable name="[^"]+">.*?</declare-styleable>', fix_styleable, text, flags=re.S)
            if folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)
            if 'aapt:attr' in text:
                extract_inline_resources(res, folder, file)
    for folder in os.listdir(res):
        for file in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, file)
            text = open(path, encoding='utf-8').read() if file.endswith('.xml') else ''
            if '@macro/' in text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text))


def fix_styleable(match):
    seen, lines = set(), []
    for line in match.group(0).split('\n'):
        attr = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
        if attr and attr.group(1) in seen and '/>' in line:
            continue
        if attr:
            seen.add(attr.group(1))
            if attr.group(1).startswith('android:'):
                line = re.sub(r'\s+format="[^"]*"', '', line)
        lines.append(line)
    return '\n'.join(lines)


def extract_inline_resources(res, folder, file):
    """Moves each inline <aapt:attr> resource into a file of its own and references it."""
    aapt = '{http://schemas.android.com/aapt}attr'
    for prefix, uri in [('android', ANDROID_NS), ('app', 'http://schemas.android.com/apk/res-auto'),
                        ('aapt', 'http://schemas.android.com/aapt')]:
        ET.register_namespace(prefix, uri)
    tree = ET.parse(os.path.join(res, folder, file))
    count = 0
    for parent in list(tree.iter()):
        for inline in [child for child in parent if child.tag == aapt]:
            count += 1
            content = list(inline)[0]
            kind = {'vector': 'drawable', 'pathInterpolator': 'interpolator'}.get(content.tag, 'animator')
            if content.tag in ('selector', 'shape', 'layer-list', 'animated-vector', 'animated-selector'):
                kind = 'drawable'
            name = '%s_inline%d' % (file[:-4], count)
            os.makedirs(os.path.join(res, kind), exist_ok=True)
            ET.ElementTree(content).write(os.path.join(res, kind, name + '.xml'), encoding='utf-8', xml_declaration=True)
            attribute = inline.get('name').split(':')
            parent.set('{%s}%s' % (ANDROID_NS, attribute[1]) if attribute[0] == 'android' else attribute[-1],
                       '@%s/%s' % (kind, name))
            parent.remove(inline)
    tree.write(os.path.join(res, folder, file), encoding='utf-8', xml_declaration=True)


def build_supplement(android_all):
    """A resource package with the framework names of API 35 that framework-res 29 lacks, at their real ids."""
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    known = set(re.findall(r'spec resource 0x\w+ android:(\w+/[\w.]+):', dump))
    values, public = [], []
    kinds = {'attr': '<attr name="%s"/>', 'color': '<color name="%s">#ff000000</color>', 'dimen': '<dimen name="%s">0dp</dimen>',
             'string': '<string name="%s"></string>', 'bool': '<bool name="%s">false</bool>',
             'integer': '<integer name="%s">0</integer>', 'id': '<item type="id" name="%s"/>'}
    with zipfile.ZipFile(android_all) as z:
        for kind, template in kinds.items():
            for name, value in sorted(int_constants(z.read('android/R$%s.class' % kind)).items()):
                if kind + '/' + name in known or (kind == 'attr' and value >> 16 == 0x01b7):
                    continue
                values.append(template % name)
                public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
    folder = WORK + '/supplement'
    write(folder + '/res/values/values.xml', '<resources>\n%s\n</resources>\n' % '\n'.join(values))
    write(folder + '/res/values/public.xml', '<resources>\n%s\n</resources>\n' % '\n'.join(public))
    write(folder + '/AndroidManifest.xml', '<manifest package="android"/>\n')
    run(['aapt', 'package', '-f', '-x', '-M', folder + '/AndroidManifest.xml', '-S', folder + '/res',
         '-F', folder + '/supplement.apk'])


def pin_app_ids():
    """values/public.xml pinning every app resource the res folder defines (and every id) to R.java's value."""
    given, kind = {}, None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        kind = m.group(1) if m else kind
        m = re.search(r'static final int (\w+) = (\d+);', line)
        if m:
            given[(kind, m.group(1))] = int(m.group(2))
    defined = {('id', name) for (k, name) in given if k == 'id'}
    for folder in os.listdir('src/main/res'):
        kind = folder.split('-')[0]
        for file in os.listdir(os.path.join('src/main/res', folder)):
            if kind != 'values':
                defined.add((kind, file.split('.')[0]))
                continue
            text = open(os.path.join('src/main/res', folder, file), encoding='utf-8').read()
            for tag, attributes in re.findall(r'<(\w+)\s([^>]*)>', text):
                attrs = dict(re.findall(r'(\w+)="([^"]*)"', attributes))
                if 'name' in attrs and (tag != 'item' or 'type' in attrs):
                    defined.add((attrs.get('type', tag), attrs['name']))
    lines = []
    for kind, name in sorted(defined):
        value = given.get((kind, name.replace('.', '_')))
        if value is not None:
            lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
    ids = ['<item type="id" name="%s"/>' % name for (k, name) in sorted(given) if k == 'id']
    write(WORK + '/res/values/public.xml', '<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    write(WORK + '/res/values/ids.xml', '<resources>\n%s\n</resources>\n' % '\n'.join(ids))


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def run(command):
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit('%s failed:\n%s%s' % (command[0], result.stdout, result.stderr))


def main():
    stamp, libraries = WORK + '/libraries.txt', ' '.join(sorted(os.listdir(LIB)))
    if not os.path.exists(stamp) or open(stamp).readline().strip() != libraries:
        packages = unpack_libraries()
        build_supplement(sys.argv[1])
        write(stamp, libraries + '\n' + ':'.join(packages + ['com.drake.brv']))
    packages = open(stamp).read().split('\n')[1]
    pin_app_ids()
    library_res = []
    for name in sorted(os.listdir(WORK + '/aar')):
        if os.path.isdir(os.path.join(WORK, 'aar', name, 'res')):
            library_res += ['-S', os.path.join(WORK, 'aar', name, 'res')]
    os.makedirs(GEN, exist_ok=True)
    run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
         '-S', 'src/main/res', '-S', WORK + '/res'] + library_res +
        ['-I', FRAMEWORK, '-I', WORK + '/supplement/supplement.apk', '-J', GEN, '--extra-packages', packages,
         '-F', T + '/app.ap_'])
    os.remove(os.path.join(GEN, APP_PACKAGE.replace('.', '/'), 'R.java'))
    write(T + '/test-classes/com/android/tools/test_config.properties', '\n'.join([
        'android_merged_manifest=' + os.path.abspath('src/main/AndroidManifest.xml'),
        'android_merged_resources=' + os.path.abspath('src/main/res'),
        'android_merged_assets=' + os.path.abspath('src/main/assets'),
        'android_resource_apk=' + T + '/app.ap_',
        'android_custom_package=' + APP_PACKAGE, '']))


if __name__ == '__main__':
    main()
